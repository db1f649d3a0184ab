/*
 * Shows courses and their semesters as a two-level expandable list and opens a course screen on a
 * semester tap. onCreateView reads every Y_COURCES row into ParentList. It then runs one
 * Y_GROUP_SEMESTER query per parent, filtered by that parent's GROUP_ID, and stores the child rows
 * in myHash under the parent's NAME; both structures go to YepCustomerExpandableCursorAdapter. The
 * child click handler reads COURSE_ID from the group and SEM_ID from the child. It finds the
 * matching Y_COURSE_YEAR row and passes its COURSE_GRP_ID on as "CourseGroupId".
 */
package branevik.yep.com.branevik;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivityFragment extends Fragment {
    /**
     * One map per parent row holding NAME, GROUP_ID and COURSE_ID, kept in cursor order.
     */
    List<HashMap<String, String>> ParentList;
    yepDataSourceHandle DataSource = null;
    YepCustomerExpandableCursorAdapter ExpAdapter;
    /**
     * Keyed by parent NAME, so two parents with the same name leave only the later one's child
     * list in the map.
     */
    HashMap<String, List<HashMap<String, String>>> myHash;
    public MainActivityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View listView = inflater.inflate(R.layout.fragment_main, container, false);

        DataSource = yepDataSourceHandle.getInstance(getActivity());



        Cursor ParentCursor = DataSource.GenericQuery("Y_COURCES","_id IS NOT NULL","_id");

        ParentList = new ArrayList<HashMap<String, String>>();
        while(ParentCursor.moveToNext()){
            HashMap<String, String> tempMap = new HashMap<String,String>();
            tempMap.put("NAME",ParentCursor.getString(ParentCursor.getColumnIndexOrThrow("NAME")));
            tempMap.put("GROUP_ID", ParentCursor.getString(ParentCursor.getColumnIndexOrThrow("GROUP_ID")));
            tempMap.put("COURSE_ID", ParentCursor.getString(ParentCursor.getColumnIndexOrThrow("COURSE_ID")));
            ParentList.add(tempMap);
        }
        // Closed once copied, since only the maps are read afterwards.
        ParentCursor.close();
        myHash =new HashMap<String, List<HashMap<String, String>>>();

        int ParListLen = ParentList.size();


        for(int i =0;i<ParListLen;i++) {

            String GRP_ID = ParentList.get(i).get("GROUP_ID");
            // The group id is placed inside single quotes in the condition text; a parent with no
            // matching rows gets an empty child list.
            Cursor ChildCursor = DataSource.GenericQuery("Y_GROUP_SEMESTER",  "GROUP_ID='"+GRP_ID+"'", "_id");
            List<HashMap<String, String>> temp = new ArrayList<HashMap<String, String>>();
            while(ChildCursor.moveToNext())
            {
                HashMap<String, String> tempChild = new HashMap<String,String>();
                tempChild.put("Value",ChildCursor.getString(ChildCursor.getColumnIndexOrThrow("NAME")));
                // "tag" carries SEM_ID, which the click handler reads.
                tempChild.put("tag",ChildCursor.getString(ChildCursor.getColumnIndexOrThrow("SEM_ID")));
                tempChild.put("GROUP_ID", ChildCursor.getString(ChildCursor.getColumnIndexOrThrow("GROUP_ID")));
                temp.add(tempChild);
            }
            ChildCursor.close();
            myHash.put(ParentList.get(i).get("NAME"),temp);
        }

        ExpandableListView ExpListView =(ExpandableListView)listView.findViewById(R.id.listofTopics);
        ExpAdapter = new YepCustomerExpandableCursorAdapter(getActivity(),ParentList,myHash);

        ExpListView.setAdapter(ExpAdapter);

        ExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                String CourseId,Child;
                // The casts mirror the maps built above: groups are ParentList entries and
                // children are the tempChild maps.
                HashMap parentHash = (HashMap) ExpAdapter.getGroup(groupPosition);
                CourseId= (String) parentHash.get("COURSE_ID");
                HashMap childherarchy = (HashMap) ExpAdapter.getChild(groupPosition, childPosition);
                Child = (String) childherarchy.get("tag");

                Log.i(YePConstants.LOGTAG, "Child id : " + id);
                Log.i(YePConstants.LOGTAG, "childPosition : " + childPosition);
                Log.i(YePConstants.LOGTAG, "groupPosition : " + groupPosition);
                Log.i(YePConstants.LOGTAG, "Parent Tag : " + CourseId);
                Log.i(YePConstants.LOGTAG, "Child Tag : " + Child);

                // Both ids come from the tapped rows; only the first matching row is used, and if
                // none match a toast is shown instead of starting the screen.
                Cursor CourseDet = DataSource.GenericQuery("Y_COURSE_YEAR","COURSE_ID='"+CourseId+"' AND SEM_ID='"+Child+"'","_id");
                if (CourseDet.moveToNext()){

                Bundle extra = new Bundle();
                extra.putString("CourseGroupId", CourseDet.getString(CourseDet.getColumnIndexOrThrow("COURSE_GRP_ID")));
                Intent intent = new Intent(YePConstants.SHOW_COURSE);
                intent.putExtras(extra);
                startActivityForResult(intent, YePConstants.SHOW_COURSE_RESULT);
                }
                else
                    Toast.makeText(getActivity(),"Course Not Found",Toast.LENGTH_SHORT).show();
                // Closed on both branches, after the extra has been read.
                CourseDet.close();
                // Returning true marks the click as handled.
                return true;
            }
        });


        return listView;
    }
}
