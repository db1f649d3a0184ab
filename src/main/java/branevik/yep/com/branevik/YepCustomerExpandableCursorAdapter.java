/*
 * Feeds an expandable list from in-memory maps: each group is a map holding NAME and COURSE_ID,
 * and its children are the list stored under that group's NAME in the child map. Group and child
 * views each show one text and carry a tag, and convertView is reused when the list offers one.
 * Every group's NAME must be a key in the child map, or counting or fetching its children throws a
 * NullPointerException.
 */
package branevik.yep.com.branevik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class YepCustomerExpandableCursorAdapter extends BaseExpandableListAdapter {

    /*Constructor Context*/
    private Context                             ctx;
    private List<HashMap<String, String>>       headerTitle;
    private HashMap<String,List<HashMap<String,String>>>  chils_titles;



    YepCustomerExpandableCursorAdapter( Context ctx, List<HashMap<String, String>> header_title, HashMap<String, List<HashMap<String, String>>> child_title )
    {
        this.ctx = ctx;
        this.headerTitle = header_title;
        this.chils_titles = child_title;
    }

    @Override
    public int getGroupCount() {
        return headerTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the child list in two steps, from group position to header map and from the
        // header's NAME to the list, so two groups with the same NAME share one child list.
        return chils_titles.get( headerTitle.get( groupPosition ).get( yepGenKnow.NAME )).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headerTitle.get( groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chils_titles.get( headerTitle.get( groupPosition ).get( yepGenKnow.NAME ) ).get( childPosition );
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false to match, so the list does not
        // treat them as stable across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HashMap titleHash= (HashMap) getGroup( groupPosition );
        String title=(String)titleHash.get( yepGenKnow.NAME ),
            CourseId=(String)titleHash.get( yepGenKnow.COURSE_ID );
        if(convertView==null)
        {
            LayoutInflater inflater = (LayoutInflater)ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate( R.layout.parentlayout, null );
        }

        TextView textView=(TextView)convertView.findViewById(R.id.textView);
        textView.setText(title);
        textView.setTag( CourseId );
        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        HashMap title=(HashMap)getChild( groupPosition,childPosition );

        if(convertView==null)
        {
            LayoutInflater inflater = (LayoutInflater)ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate( R.layout.childlayout, null );
        }

        TextView textView=(TextView)convertView.findViewById(R.id.textView2);
        // Child maps use the literal keys "Value" for the shown text and "tag" for the view tag,
        // not yepGenKnow constants.
        textView.setText( (String) title.get( "Value" ) );
        textView.setTag( title.get( "tag" ) );
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
