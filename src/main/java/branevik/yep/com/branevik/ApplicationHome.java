/*
 * Opens the app's home menu. On each start it compares a stored database version with
 * YePConstants.DBVersion and deletes a stale database file. SetupDB then copies a fresh file from
 * the packaged assets when none exists. After that it lists the non-null MENU_VAL rows of Y_MENU
 * through YePCustomCursorAdapter. A tap on an entry maps its label to an intent action and starts
 * that screen, with the label in a "CATEGORY" extra. The delete must come before SetupDB, because
 * SetupDB copies only when the file is missing.
 */
package branevik.yep.com.branevik;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApplicationHome extends AppCompatActivity {
   /**
    * Static, so other code can reach it; SetupDB assigns and opens it, and onCreate then replaces
    * it with the shared instance from getInstance.
    */
   public static yepDataSourceHandle datasource;

    public YePCustomCursorAdapter dataAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_home);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit();

        // Example: a stored 4 against DBVersion 5 deletes the file, so SetupDB copies afresh and
        // stores 5; on the next start 5 equals 5 and the existing file is kept. A first install
        // reads the default 0 and takes the same path as a mismatch.
        int cDBVersion = prefs.getInt("DBVersion", 0);
        if(cDBVersion == 0 || cDBVersion != YePConstants.DBVersion) {
            String destPath = getDatabasePath(YePConstants.DBName).getParent();
            String dbfullpath = destPath + "/" + YePConstants.DBName;
            File oldDb = new File(dbfullpath);
            oldDb.delete();
        }

        try {
            // Must run before the query below, since it is what puts the database file in place
            // when it was deleted or never copied.
            SetupDB();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        datasource = yepDataSourceHandle.getInstance(this);

        // The condition keeps only rows with a non-null MENU_VAL, the column the click handler
        // switches on.
        Cursor MenuResult = datasource.GenericQuery("Y_MENU","MENU_VAL IS NOT NULL","MENU_VAL");

        dataAdapter = new YePCustomCursorAdapter(this,  MenuResult, 0,YePConstants.ListViewMenu ,"MENU_VAL");
        ListView myList  = (ListView) findViewById(R.id.listView);
        myList.setAdapter(dataAdapter);


        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                String Category = "";
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                Category = cursor.getString(cursor.getColumnIndexOrThrow("MENU_VAL"));
                Intent intent = null;
                Bundle extra = new Bundle();
                // The menu labels must match these case strings exactly, because intent is only
                // assigned inside a case; the label is then passed on unchanged as the CATEGORY
                // extra.
                switch(Category){

                    case "Syllabus":
                        intent = new Intent(YePConstants.SHOW_MAIN_ACT);
                        break;
                    case "College Codes":
                        intent = new Intent(YePConstants.SHOW_College_Codes);
                        break;
                    case "Model Question Papers":
                        intent = new Intent(YePConstants.SHOW_MODEL_PAPERS);
                        break;
                    case "Result by SMS":
                        intent = new Intent(YePConstants.SHOW_VTU_RESULT);
                        break;
                    case "About VTU":
                        intent = new Intent(YePConstants.SHOW_ABOUT_VTU);
                        break;
                }
                extra.putString("CATEGORY",Category);
                intent.putExtras(extra);

                // Started with request code FAV_MENU_RESULT, but onActivityResult does nothing
                // with what comes back.
                startActivityForResult(intent,YePConstants.FAV_MENU_RESULT);
            }
        });

    }

    /**
     * Results from screens started here are not acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_application_home, menu);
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void SetupDB() throws PackageManager.NameNotFoundException {

        String destPath = getDatabasePath(YePConstants.DBName).getParent();
        String dbfullpath = destPath + "/" + YePConstants.DBName;


        FileOutputStream fos;
        File f = new File(destPath);
        File fdb = new File(dbfullpath);


        // Copying happens only when the database file is absent; a file kept because its version
        // matched in onCreate is opened as is.
        try
        {
            //Testing if database already exists ...
            if (!fdb.exists()) {
                Log.i(YePConstants.LOGTAG, "Path Does not Exist's " + destPath);
                // Creates the databases directory on a fresh install, where it may not exist yet
                // and the FileOutputStream below would otherwise fail.
                f.mkdirs();
                f.createNewFile();

                //---get the database from assets directory
                InputStream is = this.getBaseContext().getAssets().open(YePConstants.DBName);
                fos = new FileOutputStream(destPath + "/" + YePConstants.DBName);
                CopyDB(is, fos);
                Log.i(YePConstants.LOGTAG,"Completed Copying new database");
                // Recorded only after a complete copy, so a failed one is retried on the next start.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DBVersion", YePConstants.DBVersion).apply();


            }

        }
        catch (FileNotFoundException e) {
            // A failed asset open or copy is only logged; the version is not stored, so the next
            // start deletes and retries, and execution still reaches the open below.
            e.printStackTrace();
        } catch (Exception e) {
            Log.i(YePConstants.LOGTAG, e.toString());
        }

            // Runs whether or not a copy happened or succeeded.
            datasource   = new yepDataSourceHandle(this, YePConstants.DBName, YePConstants.DBVersion);
            datasource.Open();
    }

    /**
     * Copies in 1024-byte chunks and closes both streams once the loop ends or fails.
     */
    public void CopyDB(InputStream inputStream,
                          OutputStream outputStream) throws IOException {
        //---copy 1K bytes at a time---
        byte[] buffer = new byte[1024];
        int length;
        try {
            // read returns -1 at end of stream, which ends the loop; write is given length, so a
            // short last chunk of, say, 300 of 1024 bytes writes only those 300.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            inputStream.close();
            outputStream.close();
        }
    }

}
