/*
 * Holds app-wide constants: the bundled database file name and version, the log tag, and intent
 * action strings for each screen. It also holds list-type names, the detail labels ShowSyllabus
 * looks up, and activity request codes.
 */
package branevik.yep.com.branevik;

public final class YePConstants {

    public static final String DBName = "Syllabus.db";
    /**
     * Compared with the DBVersion stored in preferences by ApplicationHome; raising it makes the
     * next start delete the copied database and copy the asset afresh.
     */
    public static final int DBVersion = 5;

    public static final String LOGTAG = "SYLLABUS";

    /**
     * Passed to new Intent as action names, so each must match an action the target activity
     * declares.
     */
    public static final String SHOW_COURSE     = ".ShowCourses";
    public static final String SHOW_AppHome     = ".ApplicationHome";
    public static final String SHOW_SYLLABUS = ".ShowSyllabus";
    public static final String SHOW_ABOUT_VTU = ".AboutVTU";
    public static final String SHOW_College_Codes = ".CollegeCodes";
    public static final String SHOW_MAIN_ACT = ".MainActivitySyS";
    public static final String SHOW_MODEL_PAPERS = ".ModelQuestionPapers";
    public static final String SHOW_VTU_RESULT = ".VTUResultbySMS";
    public static final String SHOW_MQ_PAPERS = ".ShowMQPapers";

    public static final String IntentType = "Type";

    public static final String ListViewSyllabus = "Syllabus";
    /**
     * Passed by ApplicationHome to YePCustomCursorAdapter along with the menu cursor.
     */
    public static final String ListViewMenu = "Menu";
    public static final String ListViewCollegeCode = "CollegeCode";
    public static final String ListViewMQPapers = "MQPapers";
    public static final String ListViewCourses = "Courses";
    public static final String ListViewNameAbbrevations = "Abbrevation";

    /**
     * These are map keys in ShowSyllabus, so each must equal a COURSE_DESC value in
     * Y_COURSE_DETAILS exactly, including case and spacing.
     */
    public static final String SubName = "Subject Name";
    public static final String SubCode = "Subject Code";
    public static final String IAMarks = "IA Marks";
    public static final String ExamMarks = "Exam Marks";
    public static final String ExamHours = "Exam Hours";
    public static final String LectPerWeek = "Number of Lecture Hours/Week";
    public static final String TotalHours = "Total Number of Lecture Hours";
    public static final String CourseOutComes = "Course Outcomes";
    public static final String CourseObjective = "Course Objectives";
    public static final String TextBooks = "Text Books";
    public static final String ReferenceBooks = "Reference Books";
    public static final String QuestionPaperPattern = "Question paper pattern";
    public static final String EffectiveYear = "Effective Years";

    public static final String AnswerA = "A";
    public static final String AnswerB = "B";
    public static final String AnswerC = "C";
    public static final String AnswerD = "D";


    /**
     * Request codes given to startActivityForResult; each launching screen uses its own value.
     */
    public static final int FAV_MENU_RESULT     = 103;
    public static final int SHOW_COURSE_RESULT = 101;
    public static final int SHOW_SYLLABUS_RESULT = 102;

    public static final boolean ShowAds = true;

    public static final boolean setAdDebugOff = true;

}
