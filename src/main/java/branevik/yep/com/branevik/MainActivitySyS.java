package branevik.yep.com.branevik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Syllabus screen, opened by the action YePConstants.SHOW_MAIN_ACT: hosts MainActivityFragment,
 * the courses and their semesters.
 */
public class MainActivitySyS extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_courses);
        getFragmentManager().beginTransaction().replace(R.id.fCourseParentLayout, new MainActivityFragment()).commit();
    }
}
