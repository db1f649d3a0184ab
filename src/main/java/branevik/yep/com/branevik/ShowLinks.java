/*
 * Shows a scrollable list of links, one of two tables chosen by the launching intent's action.
 * That one choice fixes three things that must agree with each other: the table, the column used
 * as index, and the row layout constant. The adapter renders each row and puts its URL on the
 * row's Question view as a tag. The click handler reads that tag back and starts ACTION_VIEW.
 */
package branevik.yep.com.branevik;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Serves two actions: YePConstants.SHOW_College_Codes lists Y_COLLEGE_CODE and
 * YePConstants.SHOW_MODEL_PAPERS lists Y_MODEL_QPAPERS. Tapping a row opens the URL that the
 * adapter put on its Question view's tag.
 */
public class ShowLinks extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_home);

        yepDataSourceHandle datasource = yepDataSourceHandle.getInstance(this);
        // equals is called on the constant, so a null action does not throw. Any action other than
        // SHOW_MODEL_PAPERS falls through to the college codes.
        boolean Papers = YePConstants.SHOW_MODEL_PAPERS.equals(getIntent().getAction());
        String IndexColumn = Papers ? yepGenKnow.SUBJECT : yepGenKnow.NAME;

        // The index column is both the filter and the sort key, so rows with no name or subject
        // never show. The adapter also gets this column to build its letter sections.
        Cursor Result = datasource.GenericQuery(Papers ? yepGenKnow.TABLE_MODELPAPERS : yepGenKnow.TABLE_COLLEGECODE,
                IndexColumn + " IS NOT NULL", IndexColumn);
        YePCustomCursorAdapter dataAdapter = new YePCustomCursorAdapter(this, Result, 0,
                Papers ? YePConstants.ListViewMQPapers : YePConstants.ListViewCollegeCode, IndexColumn);
        ListView myList = (ListView) findViewById(R.id.listView);
        myList.setAdapter(dataAdapter);

        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                // The tag is read from the tapped row's own view, so the URL always matches the
                // row that was tapped.
                String Url = (String) view.findViewById(R.id.Question).getTag();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
            }
        });
    }
}
