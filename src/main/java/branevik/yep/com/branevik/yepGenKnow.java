/*
 * Collects the table names and column names used to build queries and to read cursors, so the
 * adapters and the data handle take them from one place. ROW_ID is "_id" because CursorAdapter
 * needs a column of that name in any cursor it shows. Some constant names differ from their
 * values, such as SUBMODULE for the SUB_MODULE column, so queries must use the constant rather
 * than its name. ShowAll holds the text "Show all" rather than a table or column name.
 */
package branevik.yep.com.branevik;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Usefull information, static references.*
 */
public class yepGenKnow {

    /*Table Name*/
    public static final String TABLE_GROUP_SEMESTER="Y_GROUP_SEMESTER",
                               TABLE_COURSE_YEAR="Y_COURSE_YEAR",
                               TABLE_COURSE_DETAILS="Y_COURSE_DETAILS",
                               TABLE_COURCES="Y_COURCES",
                               TABLE_MODELPAPERS="Y_MODEL_QPAPERS",
                               TABLE_COLLEGECODE="Y_COLLEGE_CODE",
                               TABLE_MENU="Y_MENU",
                               TABLE_SYLLABUS="Y_SYLLABUS",
                               Audit_Table="S_AUDIT";

    /*Table Fields*/
    public static final String ROW_ID="_id",
            GROUP_ID="GROUP_ID",
                               SEM_ID="SEM_ID",
                               COURSE_GRP_ID="COURSE_GRP_ID",
                               COURSE_ID="COURSE_ID",
                               UNIVERSITY_ID="UNIVERSITY_ID",
                               COURSE_DESC="COURSE_DESC",
                               NAME="NAME",
                               OBJECT_ID="OBJECT_ID",

                               SUBJECT="SUBJECT",
                               STD="STD",
                               PH_NUM="PH_NUM",
                               REGION="REGION",
                               TYPE="TYPE",
                               CODE="CODE",
                               SEM="SEM",
                               URL="URL",
                               COLLEGE_CODE="COLLEGE_CODE",
                               DETAILS="DETAILS",

                               MENU_VAL="MENU_VAL",
                               SUBMODULE="SUB_MODULE",
                               MODULE="MODULE",
                               TOTAL_HOURS="TOTAL_HOURS",
                               SYLLABUS="SYLLABUS",
                               IMG="IMG",

                               ShowAll="Show all"
    ;


    SQLiteOpenHelper dbhelper;
    SQLiteDatabase database;

}
