package branevik.yep.com.branevik;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the subjects of the course group passed as "CourseGroupId" and hands a tapped subject to
 * the hosting activity, which must implement Callbacks.
 */
public class ShowCourcesForSem extends Fragment {

    public interface Callbacks {
        void onItemSelected(Cursor ListofSub, int Position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ListView SubjectList = (ListView) inflater.inflate(R.layout.activity_application_home, container, false);
        String CourseGroupId = getArguments().getString("CourseGroupId");

        // One Y_COURSE_DETAILS row per subject carries its name; its DETAILS is the name shown.
        final Cursor ListofSub = yepDataSourceHandle.getInstance(getActivity()).GenericQuery("Y_COURSE_DETAILS",
                "COURSE_GRP_ID=? AND COURSE_DESC=?", new String[]{String.valueOf(CourseGroupId), YePConstants.SubName}, "DETAILS");
        SubjectList.setAdapter(new YePCustomCursorAdapter(getActivity(), ListofSub, 0, YePConstants.ListViewCourses, "DETAILS"));

        SubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                ((Callbacks) getActivity()).onItemSelected(ListofSub, position);
            }
        });
        return SubjectList;
    }
}
