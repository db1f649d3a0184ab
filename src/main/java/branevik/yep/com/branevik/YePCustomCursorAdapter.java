/*
 * Binds database rows to list rows for five screens, picking the row layout in newView and the
 * columns to show in bindView by the list name passed to the constructor, and adds fast-scroll
 * section lookup through an AlphabetIndexer. The name must be one of Courses, Syllabus, Menu,
 * CollegeCode or MQPapers, and the cursor must carry the columns that name reads from the
 * yepGenKnow constants. The indexer and the adapter work on the same cursor: the constructor hands
 * the first cursor to both, and changeCursor moves the indexer to a new cursor before the adapter
 * switches.
 */
package branevik.yep.com.branevik;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.CursorAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

public class YePCustomCursorAdapter extends CursorAdapter implements SectionIndexer {

    private final Context context;
    private final Cursor gcursor;
    private LayoutInflater mInflater;
    /*Adapter Members*/
    private final String ListViewName;
    YePCustomCursorAdapter thisAdapter;

    /**
     * IndexColumn names the cursor column whose first letters define the sections, so the cursor
     * should be sorted on that column for each letter's rows to sit together.
     */
    public YePCustomCursorAdapter( Context context, Cursor c, int flags, String ListViewName, String IndexColumn ) {
        super( context, c, flags );
        this.context=context;
        this.gcursor=c;
        this.ListViewName=ListViewName;
        thisAdapter=this;
        mInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        mAlphabetIndexer = new AlphabetIndexer( c,
                c.getColumnIndex( IndexColumn ), AlphabetList
        );

        mAlphabetIndexer.setCursor( c );

    }

    @Override
    public void bindView(View view, Context context, Cursor lCursor) {

        // Each branch fills only the views that the layout inflated in newView for the same name
        // contains, and the name is compared with equals, so its case must match exactly.
        if (this.ListViewName.equals("Courses")) {

            // The row number comes from the cursor position, not from a column: position 0 shows
            // "1." and position 9 shows "10.". Menu, CollegeCode and MQPapers number their rows
            // the same way.
            int pos=lCursor.getPosition();

            TextView rowNum=(TextView)view.findViewById( R.id.RowNum );
            int rownumInt=pos+1;
            rowNum.setText( Integer.toString( rownumInt )+"." );

            TextView question=(TextView)view.findViewById( R.id.Question );
            // The title columns use getColumnIndex, here and in the Menu, CollegeCode and MQPapers
            // branches, while the other columns use getColumnIndexOrThrow, which throws
            // IllegalArgumentException at once when the column is missing.
            question.setText( lCursor.getString( lCursor.getColumnIndex( yepGenKnow.DETAILS ) ) );
        }
        else
        if (this.ListViewName.equals("Syllabus"))
        {
            TextView ModuleName=(TextView)view.findViewById( R.id.ModuleName ),
                     TotalHours=(TextView)view.findViewById( R.id.TotalHours ),
                     SyllabusDetails=(TextView)view.findViewById( R.id.SyllabusDetails ),
                     SubModule=(TextView)view.findViewById( R.id.SubModule );

            ModuleName.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.MODULE ) ) );
            TotalHours.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.TOTAL_HOURS ) ) );
            SyllabusDetails.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.SYLLABUS ) ) );
            SubModule.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.SUBMODULE ) ) );
        }
        else
        if (this.ListViewName.equals("Menu"))
        {
            int pos=lCursor.getPosition();

            TextView rowNum=(TextView)view.findViewById( R.id.RowNum );
            int rownumInt=pos+1;
            rowNum.setText( Integer.toString( rownumInt )+"." );

            TextView question=(TextView)view.findViewById( R.id.Question );
            question.setText( lCursor.getString( lCursor.getColumnIndex( yepGenKnow.MENU_VAL ) ) );
        }
        else if (this.ListViewName.equals("CollegeCode"))
        {
            int pos=lCursor.getPosition();
            TextView rowNum=(TextView)view.findViewById( R.id.RowNum );
            int rownumInt=pos+1;
            rowNum.setText( Integer.toString( rownumInt )+"." );
            TextView question=(TextView)view.findViewById( R.id.Question );
            question.setText( lCursor.getString( lCursor.getColumnIndex( yepGenKnow.NAME ) ) );
            // The URL goes into the title view's tag rather than its text, so it stays with the
            // row view without being shown.
            question.setTag( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.URL ) ) );

            TextView CollegeCode=(TextView)view.findViewById( R.id.CollageCodeVal ),
                     Ph1        =(TextView)view.findViewById( R.id.PhoneNumVal1 ),
                     Ph2        =(TextView)view.findViewById( R.id.PhoneNumVal2  ),
                     TypeVal    =(TextView)view.findViewById( R.id.TypeVal ),
                     Region     =(TextView)view.findViewById( R.id.RegionVAl );

            CollegeCode.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.COLLEGE_CODE )) );
            // The STD value is wrapped in spaced parentheses, so 44 shows as "( 44 )", and the
            // number itself goes to the second phone view.
            Ph1.setText( "( "+lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.STD ) )+" )" );
            Ph2.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.PH_NUM ) ) );
            Region.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.REGION ) ) );
            TypeVal.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.TYPE ) ) );
        }
        else if(this.ListViewName.equals("MQPapers"))
        {
            int pos=lCursor.getPosition();
            TextView rowNum=(TextView)view.findViewById( R.id.RowNum );
            int rownumInt=pos+1;
            rowNum.setText( Integer.toString( rownumInt )+"." );
            TextView question=(TextView)view.findViewById( R.id.Question );
            question.setText( lCursor.getString( lCursor.getColumnIndex( yepGenKnow.SUBJECT ) ) );
            question.setTag( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.URL ) ) );

            // MQPapers rows reuse the CollegeCode view ids to show the paper's CODE and SEM
            // values.
            TextView   CollegeCode=(TextView)view.findViewById( R.id.CollageCodeVal ),
                       Ph1        =(TextView)view.findViewById( R.id.PhoneNumVal1 );

            CollegeCode.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.CODE )) );
            Ph1.setText( lCursor.getString( lCursor.getColumnIndexOrThrow( yepGenKnow.SEM ) ) );
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View nView           = null;

        // Courses and Menu share the questionsrow layout, which holds the RowNum and Question
        // views that bindView fills for both, and the qpaperrow layout must hold the
        // CollageCodeVal and PhoneNumVal1 ids.
        if (this.ListViewName.equals("Courses")) nView = mInflater.inflate( R.layout.questionsrow,parent,false );
        else if (this.ListViewName.equals("Syllabus")) nView=mInflater.inflate( R.layout.syllabusdetailsrow,parent,false );
        else if (this.ListViewName.equals("Menu")) nView=mInflater.inflate( R.layout.questionsrow,parent,false );
        else if (this.ListViewName.equals("CollegeCode")) nView=mInflater.inflate( R.layout.collegecoderow,parent,false );
        else if(this.ListViewName.equals("MQPapers")) nView=mInflater.inflate( R.layout.qpaperrow,parent,false );

        return nView;
    }

    AlphabetIndexer mAlphabetIndexer;
    /**
     * Twenty-seven section labels, a space followed by A to Z, and getSections returns one entry
     * for each character.
     */
    public static final String AlphabetList=" ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Override
    public int getPositionForSection( int sectionIndex ) {
        // Caps the requested section at the section count, so with the 27 labels above a request
        // for section 40 is passed on as 27.
        sectionIndex= Math.min( sectionIndex, mAlphabetIndexer.getSections().length );
        return mAlphabetIndexer.getPositionForSection( sectionIndex );
    }
    @Override
    public int getSectionForPosition( int position ) {
        return mAlphabetIndexer.getSectionForPosition( position );
    }
    @Override
    public Object[] getSections() {
        return mAlphabetIndexer.getSections();
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // The indexer is moved first so that section lookups match the new cursor, and
        // CursorAdapter.changeCursor then swaps the adapter's cursor and closes the old one.
        mAlphabetIndexer.setCursor(cursor);
        super.changeCursor(cursor);
    }
}
