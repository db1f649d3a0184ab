package branevik.yep.com.branevik;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Hosts ShowCourcesForSem for the course group passed as "CourseGroupId" and opens the syllabus of
 * the subject chosen there.
 */
public class ShowCourses extends AppCompatActivity implements ShowCourcesForSem.Callbacks{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_courses);
        // Passed on unchanged as the fragment argument; null when the extra is absent.
        String CourseId = getIntent().getStringExtra("CourseGroupId");
        ShowCourcesForSem result = new ShowCourcesForSem();
        Bundle b=new Bundle();
        b.putString("CourseGroupId", CourseId);
        result.setArguments(b);
         // replace rather than add, so a recreated activity still ends with one fragment in the
         // container.
         getFragmentManager().beginTransaction().replace(R.id.fCourseParentLayout, result).commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_show_courses, menu);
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

    @Override
    public void onItemSelected(Cursor ListofSub,int Position) {
        if (ListofSub.moveToPosition(Position)) {
            Bundle extra = new Bundle();
            extra.putString("ObjectId", ListofSub.getString(ListofSub.getColumnIndexOrThrow("OBJECT_ID")));

            Intent intent = new Intent(YePConstants.SHOW_SYLLABUS);
            intent.putExtras(extra);
            startActivityForResult(intent, YePConstants.SHOW_SYLLABUS_RESULT);

        }
    }
}
