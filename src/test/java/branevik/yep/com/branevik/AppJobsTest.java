/*
 * Drives the app under Robolectric the way a user would. Each run starts from the launcher intent,
 * then follows each started intent through the manifest. This means a screen is reached only if
 * its intent filter really matches. home() must run first in every test, because starting
 * ApplicationHome is what copies the bundled database and stores its version in the default shared
 * preferences. The later helpers only query and change that copy. The helpers chain: open() taps a
 * menu label, openSemester() expands the syllabus tree, and openSubject() goes on through
 * ShowCourses to ShowSyllabus. The tests then assert on the views, the intents and their extras.
 */
package branevik.yep.com.branevik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each job of shared/JOBS.md from the launcher activity, the way the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** The Y_MENU entries as the home screen orders them. */
    private static final List<String> LABELS = Arrays.asList("About VTU", "College Codes", "Model Question Papers", "Result by SMS", "Syllabus");

    /** Starts the app the way a launcher does: by the manifest's MAIN/LAUNCHER activity. */
    private static ApplicationHome home() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails if the manifest's MAIN/LAUNCHER filter ever moves to another activity.
        assertEquals(ApplicationHome.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the menu list is filled and laid out before
        // any child row is read.
        return Robolectric.buildActivity(ApplicationHome.class, launch).setup().get();
    }

    /** Launches what the last started intent resolves to through the manifest. */
    private static Activity next(Activity from) throws Exception {
        // The shadow hands out started intents in order, so each call consumes one and the next
        // call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is resolved through the package manager rather than by its component, so the
        // declared action and filters are what pick the screen.
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The real row view is passed on because ShowLinks reads the URL tag from it.
     * getChildAt(position) equals the adapter row only while the list sits unscrolled at its top.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** Taps a row of a link list and gives the URL of the ACTION_VIEW intent that it starts. */
    private static String tappedUrl(ListView list, int position) {
        tapRow(list, position);
        // The list's context is the activity that hosts it, so the intent started by the tap is
        // queued on that activity's shadow.
        Intent view = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    /**
     * The entry is found by its shown text, not by its position, so reordering Y_MENU keeps these
     * tests working but renaming an entry breaks them. Each call builds a fresh home screen.
     */
    private static Activity open(String label) throws Exception {
        ApplicationHome home = home();
        ListView list = (ListView) home.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.Question).equals(label)) {
                tapRow(list, i);
                return next(home);
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    private static void tapActionBarItem(Activity screen) {
        // The toolbar is looked up by the appcompat action_bar id, and the item must already be
        // present in its menu.
        Toolbar bar = (Toolbar) screen.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertNotNull(bar.getMenu().findItem(R.id.action_settings));
        // performIdentifierAction sends the item through the activity's options-item handling, as
        // a real tap would.
        bar.getMenu().performIdentifierAction(R.id.action_settings, 0);
    }

    private static Activity openSemester(int group, int child) throws Exception {
        Activity syllabus = open("Syllabus");
        ExpandableListView courses = (ExpandableListView) syllabus.findViewById(R.id.listofTopics);
        // A child has a flat list position only while its group is expanded, so the group must be
        // expanded before the packed position is converted.
        courses.expandGroup(group);
        long packed = ExpandableListView.getPackedPositionForChild(group, child);
        // Clicking with a null view still reaches the child click listener. The method returns the
        // syllabus screen; callers use next() to see what the click started.
        courses.performItemClick(null, courses.getFlatListPosition(packed), 0);
        return syllabus;
    }

    private static Activity openSubject(int position) throws Exception {
        // This always follows semester (0, 0), whose course group is CSE3, so the position indexes
        // that group's subjects.
        Activity showCourses = next(openSemester(0, 0));
        tapRow((ListView) showCourses.findViewById(R.id.listView), position);
        return next(showCourses);
    }

    @Test
    public void startCopiesTheDatabaseAndListsTheMenuNumbered() {
        ListView list = (ListView) home().findViewById(R.id.listView);
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            // Rows are numbered from one: child 0 shows "1." and child 4 shows "5.".
            assertEquals((i + 1) + ".", text(list.getChildAt(i), R.id.RowNum));
            assertEquals(LABELS.get(i), text(list.getChildAt(i), R.id.Question));
        }
    }

    @Test
    public void startCopiesAgainOnlyWhenTheStoredVersionDiffers() {
        Context context = home();
        // The Syllabus label is renamed in the database copy that the first home() made.
        yepDataSourceHandle.getInstance(context).UpdateGeneric("Y_MENU", "MENU_VAL='Syllabus'", "MENU_VAL='Changed'");
        ListView kept = (ListView) home().findViewById(R.id.listView);
        // The change survives a second start because the stored version still matches. "Changed"
        // sorts between "About VTU" and "College Codes", so it appears at position 1.
        assertEquals("Changed", text(kept.getChildAt(1), R.id.Question));

        // Storing DBVersion minus one makes the next start copy the bundled database again. The
        // rename is then lost, and Syllabus is back at position 4.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("DBVersion", YePConstants.DBVersion - 1).commit();
        ListView copied = (ListView) home().findViewById(R.id.listView);
        assertEquals("Syllabus", text(copied.getChildAt(4), R.id.Question));
    }

    @Test
    public void homeMenuOpensEachScreenWithItsCategory() throws Exception {
        // This list is parallel to LABELS. Both link labels reach ShowLinks, which tells them
        // apart by the intent action.
        List<Class<?>> screens = Arrays.<Class<?>>asList(AboutVTU.class, ShowLinks.class, ShowLinks.class,
                VTUResultbySMS.class, MainActivitySyS.class);
        for (int i = 0; i < 5; i++) {
            Activity screen = open(LABELS.get(i));
            assertEquals(screens.get(i), screen.getClass());
            assertEquals(LABELS.get(i), screen.getIntent().getStringExtra("CATEGORY"));
        }
        ApplicationHome home = home();
        tapActionBarItem(home);
        // The home screen's settings item starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void semesterOpensItsCourseGroup() throws Exception {
        Activity syllabus = openSemester(0, 0);
        ExpandableListView courses = (ExpandableListView) syllabus.findViewById(R.id.listofTopics);
        assertEquals(2, courses.getExpandableListAdapter().getGroupCount());
        Activity showCourses = next(syllabus);
        assertEquals(ShowCourses.class, showCourses.getClass());
        // Group 0, child 0 leads to ShowCourses with course group CSE3 passed as the CourseGroupId
        // extra.
        assertEquals("CSE3", showCourses.getIntent().getStringExtra("CourseGroupId"));
    }

    @Test
    public void semesterWithoutCourseGroupShowsToastAndOpensNothing() throws Exception {
        // Group 1, child 1 has no course group, so only a toast appears and no intent is queued.
        Activity syllabus = openSemester(1, 1);
        assertEquals("Course Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(syllabus).getNextStartedActivity());
    }

    @Test
    public void subjectsListedNumberedAndTapOpensSyllabus() throws Exception {
        ListView list = (ListView) next(openSemester(0, 0)).findViewById(R.id.listView);
        assertEquals(2, list.getChildCount());
        assertEquals("1.", text(list.getChildAt(0), R.id.RowNum));
        assertEquals("Analog and Digital Electronics", text(list.getChildAt(0), R.id.Question));
        assertEquals("Data Structures and Applications", text(list.getChildAt(1), R.id.Question));

        // Position 1 is "Data Structures and Applications", whose code 15CS33 arrives as the
        // ObjectId extra.
        Activity syllabus = openSubject(1);
        assertEquals(ShowSyllabus.class, syllabus.getClass());
        assertEquals("15CS33", syllabus.getIntent().getStringExtra("ObjectId"));
    }

    @Test
    public void syllabusShowsDetailsAndModules() throws Exception {
        Activity syllabus = openSubject(1);
        View root = syllabus.getWindow().getDecorView();
        assertEquals("Data Structures and Applications", text(root, R.id.SubjectName));
        assertEquals("15CS33", text(root, R.id.SubjectCodeVal));
        assertEquals("20", text(root, R.id.IAMarksVal));
        assertEquals("80", text(root, R.id.ExamMarksVal));
        assertEquals("50", text(root, R.id.LectureHoursVal));
        assertTrue(text(root, R.id.TextBooksDetails).startsWith("C Programming"));
        LinearLayout modules = (LinearLayout) syllabus.findViewById(R.id.SyllabusList);
        assertEquals(2, modules.getChildCount());
        // Each module row shows its name and its hours as "Hours - " followed by the count.
        assertEquals("Module 2", text(modules.getChildAt(1), R.id.ModuleName));
        assertEquals("Hours - 10", text(modules.getChildAt(1), R.id.TotalHours));
    }

    @Test
    public void syllabusOfUnknownSubjectStaysEmpty() {
        // home() runs only to copy the database before ShowSyllabus queries it.
        home();
        // The id contains an apostrophe and matches no row. The screen must still come up, with an
        // empty name and no module rows.
        Intent intent = new Intent(YePConstants.SHOW_SYLLABUS).putExtra("ObjectId", "NO'SUCH");
        Activity syllabus = Robolectric.buildActivity(ShowSyllabus.class, intent).setup().get();
        assertEquals("", text(syllabus.getWindow().getDecorView(), R.id.SubjectName));
        assertEquals(0, ((LinearLayout) syllabus.findViewById(R.id.SyllabusList)).getChildCount());
    }

    @Test
    public void aboutShowsItsText() throws Exception {
        Activity about = open("About VTU");
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
        // The content frame's first child is the inflated layout root, and that root's first child
        // is the TextView holding the text.
        String shown = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
        assertEquals(about.getString(R.string.about_vtu_text), shown);
    }

    @Test
    public void collegeCodesListedAndTapOpensUrl() throws Exception {
        Activity colleges = open("College Codes");
        ListView list = (ListView) colleges.findViewById(R.id.listView);
        assertEquals(4, list.getChildCount());
        View row = list.getChildAt(2);
        assertEquals("3.", text(row, R.id.RowNum));
        assertEquals("Sri Sample Institute of Technology", text(row, R.id.Question));
        assertEquals("1SS", text(row, R.id.CollageCodeVal));
        // The phone number is split into two views, with the area code shown in parentheses in the
        // first.
        assertEquals("( 080 )", text(row, R.id.PhoneNumVal1));
        assertEquals("23456789", text(row, R.id.PhoneNumVal2));
        assertEquals("Private", text(row, R.id.TypeVal));
        assertEquals("Bengaluru", text(row, R.id.RegionVAl));
        assertEquals("http://sample-sit.example.edu/", tappedUrl(list, 2));
    }

    @Test
    public void modelPapersListedAndTapOpensUrl() throws Exception {
        Activity papers = open("Model Question Papers");
        ListView list = (ListView) papers.findViewById(R.id.listView);
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(2);
        assertEquals("Network Analysis", text(row, R.id.Question));
        assertEquals("15EC32", text(row, R.id.CollageCodeVal));
        // The model paper layout reuses PhoneNumVal1 for the semester.
        assertEquals("3", text(row, R.id.PhoneNumVal1));
        assertEquals("http://papers.example.edu/15EC32.pdf", tappedUrl(list, 2));
    }

    @Test
    public void resultBySmsHandsTheUsnToTheSmsApp() throws Exception {
        Activity sms = open("Result by SMS");
        ((EditText) sms.findViewById(R.id.USN)).setText("1SS15CS001");
        sms.findViewById(R.id.SendSMS).performClick();
        Intent intent = shadowOf(sms).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:" + sms.getString(R.string.result_sms_number), intent.getDataString());
        // result_sms_text formats the trimmed USN into the body, which gives "VTU 1SS15CS001".
        assertEquals("VTU 1SS15CS001", intent.getStringExtra("sms_body"));
    }

    @Test
    public void actionBarItemOpensHomeFromAboutCoursesAndSyllabus() throws Exception {
        // Both screens are built before the loop because each later one is reached only through
        // the one before it.
        Activity showCourses = next(openSemester(0, 0));
        tapRow((ListView) showCourses.findViewById(R.id.listView), 0);
        Activity syllabus = next(showCourses);
        for (Activity screen : Arrays.asList(open("About VTU"), showCourses, syllabus)) {
            tapActionBarItem(screen);
            // The settings item on each of the three screens starts the home screen.
            assertEquals(ApplicationHome.class, next(screen).getClass());
        }
    }

    @Test
    public void sectionsGiveTheFirstRowOfEachLetter() throws Exception {
        ListView list = (ListView) open("College Codes").findViewById(R.id.listView);
        YePCustomCursorAdapter adapter = (YePCustomCursorAdapter) list.getAdapter();
        List<Object> sections = Arrays.asList(adapter.getSections());
        int s = sections.indexOf("S"), t = sections.indexOf("T");
        // The college names are sorted, so the first S name sits at row 1 and the first T name at
        // row 3. Row 2 still belongs to S.
        assertEquals(3, adapter.getPositionForSection(t));
        assertEquals(1, adapter.getPositionForSection(s));
        assertEquals(s, adapter.getSectionForPosition(2));

        // Swapping in a cursor of T names only must rebuild the sections, so T now starts at row
        // 0.
        adapter.changeCursor(yepDataSourceHandle.getInstance(list.getContext()).GenericQuery("Y_COLLEGE_CODE", "NAME LIKE 'T%'", "NAME"));
        assertEquals(0, adapter.getPositionForSection(t));
        assertEquals(t, adapter.getSectionForPosition(0));
    }

    @Test
    public void listHeightIsRowsPlusDividers() {
        Context context = home();
        ListView list = new ListView(context);
        list.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        ShowSyllabus.setListViewHeightBasedOnChildren(list);
        // Without an adapter the height set beforehand stays unchanged at 10.
        assertEquals(10, list.getLayoutParams().height);

        list.setAdapter(new ArrayAdapter<String>(context, 0, Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(getContext());
                row.setMinimumHeight(50);
                return row;
            }
        });
        list.setDividerHeight(2);
        ShowSyllabus.setListViewHeightBasedOnChildren(list);
        // Three rows of 50 plus the two dividers between them at 2 each gives 154.
        assertEquals(3 * 50 + 2 * 2, list.getLayoutParams().height);
    }

    @Test
    public void dataSourceQueriesUpdatesAndCloses() {
        Context context = home();
        // A separate instance from the app's shared one is used here; Open() must be called before
        // any query on it.
        yepDataSourceHandle data = new yepDataSourceHandle(context, YePConstants.DBName, YePConstants.DBVersion);
        data.Open();
        assertEquals(YePConstants.DBVersion, data.getDBVersion());
        data.UpdateGeneric("Y_MODEL_QPAPERS", "CODE='15CS43'", "SEM='5'");
        // This overload takes the column to read first, then the table, the filter and the sort
        // order.
        Cursor sem = data.GenericQuery("SEM", "Y_MODEL_QPAPERS", "CODE='15CS43'", "_id");
        assertTrue(sem.moveToFirst());
        assertEquals("5", sem.getString(0));
        assertEquals(3, data.GenericQuery("Y_COURSE_YEAR", "COURSE_ID IS NOT NULL", "_id").getCount());
        assertEquals(1, data.GenericQuery("Y_COURCES", "COURSE_ID=?", new String[]{"CSE"}, "_id").getCount());
        // After Close(), any query must throw IllegalStateException rather than return rows.
        data.Close();
        try {
            data.GenericQuery("Y_MENU", "MENU_VAL IS NOT NULL", "MENU_VAL");
            fail("a closed database answered");
        } catch (IllegalStateException expected) {
        }
    }
}
