/*
 * Holds one shared database connection for the app: getInstance builds the helper, Open must run
 * before any query because it sets the static database field, and Close closes the helper. The
 * query methods return live cursors that the caller must close, and the update method runs its SQL
 * directly. The helper and database fields are static, so building a second instance through the
 * public constructor replaces the helper that every instance uses.
 */
package branevik.yep.com.branevik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class yepDataSourceHandle
{
    public static final String LOGTAG="YePDBDetails";
    private static yepDataSourceHandle mInstance = null;
    private static SQLiteDatabase database;
    private static SQLiteOpenHelper dbhelper;
    ///Constructor
    public yepDataSourceHandle(Context ctx, String DBName, int DBVersion)
    {
        dbhelper=new yepDataBaseConnector(ctx,DBName,DBVersion);
    }

    /**
     * The first call fixes the file YePConstants.DBName and version YePConstants.DBVersion. Later
     * calls ignore ctx and return the same instance. The check is not synchronized.
     */
    public static yepDataSourceHandle getInstance(Context ctx)
    {
        if(mInstance==null){mInstance=new yepDataSourceHandle( ctx,YePConstants.DBName,YePConstants.DBVersion );}
        return mInstance;
    }

    public void Open()
    {
        Log.i(LOGTAG,"Database opened");
        database = dbhelper.getWritableDatabase();
        Log.i(LOGTAG,"Database Open Complete");
    }

    public void Close()
    {
        Log.i(LOGTAG,"Database closed");
        dbhelper.close();
    }

    public int getDBVersion()
    {
        Log.i(LOGTAG,"Database version "+database.getVersion());
        return database.getVersion();
    }



    /**********************************Generic Query Function *******************************/
    public Cursor GenericQuery( String TableName, String WhereClaues, String OrderBy)
    {
        Cursor cursor;
        // Both clauses are always emitted, so callers must pass a condition and an ordering: table
        // Y_MENU, condition 1=1 and order _id give SELECT * FROM Y_MENU WHERE 1=1 ORDER BY _id.
        String SQL="SELECT * FROM "+TableName+" WHERE "+WhereClaues+" ORDER BY "+OrderBy;
        cursor=database.rawQuery( SQL,null );
        // getCount makes the query run now, so a bad statement fails here rather than when the
        // list first reads the cursor.
        Log.i(LOGTAG,"Total records : "+cursor.getCount());
        return cursor;
    }

    public Cursor GenericQuery( String Select, String TableName, String WhereClaues, String OrderBy)
    {
        Cursor cursor;
        String SQL="SELECT "+Select+" FROM "+TableName+" WHERE "+WhereClaues+" ORDER BY "+OrderBy;
        cursor=database.rawQuery( SQL,null );
        Log.i(LOGTAG,"Total records : "+cursor.getCount());
        return cursor;
    }

    /**
     * Same as the first form, with the values of the WHERE clause passed as bind arguments for
     * its "?" placeholders.
     */
    public Cursor GenericQuery( String TableName, String WhereClaues, String[] WhereArgs, String OrderBy)
    {
        Cursor cursor=database.query( TableName,null,WhereClaues,WhereArgs,null,null,OrderBy );
        Log.i(LOGTAG,"Total records : "+cursor.getCount());
        return cursor;
    }

    public void UpdateGeneric( String TableName, String WhereClaues, String UpdateSet)
    {
        // UpdateSet is pasted in as written, so text values need their own quotes, as in
        // MENU_VAL='x'.
        String SQL="UPDATE "+TableName+" SET "+UpdateSet+" WHERE "+WhereClaues;
        database.execSQL(SQL);
    }

}
