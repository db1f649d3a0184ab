/*
 * Shows one subject's syllabus, chosen by the "ObjectId" extra. Y_COURSE_DETAILS rows for that
 * object are label/value pairs; GetSubjectDetailsFromCursor folds them into a map, and onCreate
 * fills fixed text views by looking up labels from YePConstants. Y_SYLLABUS rows for the same
 * object are each inflated into a syllabusdetailsrow view. Those rows are appended to the
 * SyllabusList layout in cursor order. setListViewHeightBasedOnChildren is a static helper that
 * sizes a ListView to the summed height of its rows.
 */
package branevik.yep.com.branevik;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

public class ShowSyllabus extends AppCompatActivity {
    yepDataSourceHandle DataSource = null;
    YePCustomCursorAdapter DataAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_syllabus);

        DataSource = yepDataSourceHandle.getInstance(this);

        String ObjectId = getIntent().getStringExtra("ObjectId");
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside, so an id
        // like ab'c becomes 'ab''c' and is compared as text in both queries below.
        String ObjectIdLiteral = DatabaseUtils.sqlEscapeString(String.valueOf(ObjectId));

        Cursor cSubjectDetails = DataSource.GenericQuery("Y_COURSE_DETAILS",
                "OBJECT_ID" + "=" + ObjectIdLiteral,"_id");

        HashMap<String,String> SubDetails = GetSubjectDetailsFromCursor(cSubjectDetails);
        // Closed right away, since the map holds everything the detail views need.
        cSubjectDetails.close();

        TextView SubjectCodeVal                 = (TextView) findViewById(R.id.SubjectCodeVal);
        TextView SubjectCodeVal2                = (TextView) findViewById(R.id.SubjectCodeVal2);
        TextView IAMarksVal                     = (TextView) findViewById(R.id.IAMarksVal);
        TextView LecturePerWeekVal              = (TextView) findViewById(R.id.LecturePerWeekVal);
        TextView ExamMarksVal                   = (TextView) findViewById(R.id.ExamMarksVal);
        TextView LectureHoursVal                = (TextView) findViewById(R.id.LectureHoursVal);
        TextView ExamHoursVal                   = (TextView) findViewById(R.id.ExamHoursVal);
        TextView CourseObjectiveDetails         = (TextView) findViewById(R.id.CourseObjectiveDetails);
        TextView CourseOutcomeDetails           = (TextView) findViewById(R.id.CourseOutcomeDetails);
        TextView TextBooksDetails               = (TextView) findViewById(R.id.TextBooksDetails);
        TextView ReferenceBooksDetails          = (TextView) findViewById(R.id.ReferenceBooksDetails);
        TextView SubjectName                    = (TextView) findViewById(R.id.SubjectName);


        // Each label must equal a COURSE_DESC value exactly, such as "Subject Code"; a label with
        // no row yields null from the map. Both code views show the same value.
        SubjectCodeVal.setText(SubDetails.get(YePConstants.SubCode));
        SubjectCodeVal2.setText(SubDetails.get(YePConstants.SubCode));
        IAMarksVal.setText(SubDetails.get(YePConstants.IAMarks));
        LecturePerWeekVal.setText(SubDetails.get(YePConstants.LectPerWeek));
        ExamMarksVal.setText(SubDetails.get(YePConstants.ExamMarks));
        LectureHoursVal.setText(SubDetails.get(YePConstants.TotalHours));
        ExamHoursVal.setText(SubDetails.get(YePConstants.ExamHours));
        CourseObjectiveDetails.setText(SubDetails.get(YePConstants.CourseObjective));
        CourseOutcomeDetails.setText(SubDetails.get(YePConstants.CourseOutComes));
        TextBooksDetails.setText(SubDetails.get(YePConstants.TextBooks));
        ReferenceBooksDetails.setText(SubDetails.get(YePConstants.ReferenceBooks));
        SubjectName.setText(SubDetails.get(YePConstants.SubName));



        Cursor SyllDetails = DataSource.GenericQuery("Y_SYLLABUS",
                "OBJECT_ID" + "=" + ObjectIdLiteral,"_id");



        LinearLayout SyllabusLinearLayout = (LinearLayout)findViewById(R.id.SyllabusList);

        while(SyllDetails.moveToNext())
        {

            // Inflated with the container as parent but not attached, so the row gets that
            // container's layout params; addView then attaches it after the rows already added.
            LinearLayout LinearLayoutRow = (LinearLayout) getLayoutInflater().inflate(R.layout.syllabusdetailsrow, SyllabusLinearLayout, false);

            TextView ModuleName = (TextView)LinearLayoutRow.findViewById(R.id.ModuleName);
            TextView TotalHours = (TextView)LinearLayoutRow.findViewById(R.id.TotalHours);
            TextView SyllabusDetails = (TextView)LinearLayoutRow.findViewById(R.id.SyllabusDetails);
            TextView SubModule =  (TextView)LinearLayoutRow.findViewById(R.id.SubModule);

            ModuleName.setText(SyllDetails.getString(SyllDetails.getColumnIndexOrThrow("MODULE")));
            // TOTAL_HOURS is shown with a prefix, so a value of 10 reads "Hours - 10".
            TotalHours.setText("Hours - " + SyllDetails.getString(SyllDetails.getColumnIndexOrThrow("TOTAL_HOURS")));
            SyllabusDetails.setText(SyllDetails.getString(SyllDetails.getColumnIndexOrThrow("SYLLABUS")));
            SubModule.setText(SyllDetails.getString(SyllDetails.getColumnIndexOrThrow("SUB_MODULE")));
            SyllabusLinearLayout.addView(LinearLayoutRow);

        }
        SyllDetails.close();
        // Logs how many module rows were added.
        Log.i(YePConstants.LOGTAG, Integer.toString(SyllabusLinearLayout.getChildCount()));
    }

    /**
     * Builds a map from COURSE_DESC to DETAILS, one entry per row; when two rows share a
     * COURSE_DESC, the later row's DETAILS wins. An empty cursor gives an empty map. The cursor is
     * read forward from its current position and left open for the caller to close.
     */
    public HashMap<String,String>  GetSubjectDetailsFromCursor(Cursor SubCursor)
    {
       HashMap<String,String> SubDetails = new  HashMap<String,String>();
        if(SubCursor.getCount() > 0){
           while(SubCursor.moveToNext())
           {
               String CourseDesc = SubCursor.getString(SubCursor.getColumnIndexOrThrow("COURSE_DESC"));
               String CourseDetails = SubCursor.getString(SubCursor.getColumnIndexOrThrow("DETAILS"));
               SubDetails.put(CourseDesc,CourseDetails);
           }
       }

       return SubDetails;
    }


    /**
     * Sums each row's measured height and adds one divider between each pair of rows; with three
     * 50-pixel rows and 2-pixel dividers the list gets 150 + 2 × 2 = 154 pixels. A list with no
     * adapter is left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null){
            // pre-condition
            return;
        }

        int totalHeight = 0;

        // The width comes from the list's current width, and the height is measured UNSPECIFIED so
        // each row reports its full natural height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {

            // The previous row view is passed back as the convert view, so the adapter may reuse
            // it for each measurement.
            listItem =  listAdapter.getView(i, listItem, listView);

            if(i == 0)
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight+=listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The divider term counts gaps, not rows: n rows have n - 1 dividers between them.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_show_syllabus, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent AppHome   = new Intent(YePConstants.SHOW_AppHome);
            startActivity(AppHome);
        }

        return super.onOptionsItemSelected(item);
    }


}
