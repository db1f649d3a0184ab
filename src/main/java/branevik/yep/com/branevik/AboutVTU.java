package branevik.yep.com.branevik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Screen about the university; all content is in the layout, so onCreate only inflates it.
 */
public class AboutVTU extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_vtu);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about_vtu, menu);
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
            // Opens the home screen by intent action, not by class; the action string is resolved
            // through an intent filter declared for that action.
            Intent AppHome   = new Intent(YePConstants.SHOW_AppHome);
            startActivity(AppHome);
        }

        // Still defers to the base class after starting home, so the item is not reported as
        // consumed.
        return super.onOptionsItemSelected(item);
    }
}
