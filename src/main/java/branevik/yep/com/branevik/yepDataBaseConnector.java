/*
 * Opens the app's SQLite database through SQLiteOpenHelper and copies byte streams. The
 * constructor records the context, the database name and its full file path in static fields, so
 * the most recently built instance sets them for all code. onCreate and onUpgrade only log and
 * create or change no tables.
 */
package branevik.yep.com.branevik;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class yepDataBaseConnector extends SQLiteOpenHelper {

    public  final static String LOGTAG="YePDataBaseConnect";

    public static Context mContext;
    public static String dPath="";
    public static String dbName="";

    public yepDataBaseConnector(Context context, String DB_Name, int DB_Version )
    {
        super( context,DB_Name,null, DB_Version );
        this.mContext=context;
        this.dbName=DB_Name;
        dPath=context.getDatabasePath( DB_Name ).getAbsolutePath();
        Log.i(LOGTAG,"DB PATH"+dPath);
        Log.i(LOGTAG,"DB Name"+dbName);
    }


    @Override
    public void onCreate(SQLiteDatabase arg0) {
       Log.i("YePOnCreate","Database Created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try{
            // An upgrade runs nothing beyond this log line, so the stored schema is left as it
            // was.
            Log.i(LOGTAG,"upgrade database from {"+oldVersion+"} to {"+newVersion+"}");
        }
        catch(Exception e)
        {
            throw e;
        }
    }


    public void CopyDB(InputStream inputStream,OutputStream outputStream) throws IOException
    {
        // Copies in 1024-byte chunks, so a 2500-byte stream is written as 1024, 1024 and 452
        // bytes.
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // actually read. Both streams are closed once the copy finishes or fails.
        try {
            while ((length = inputStream.read(buffer))>0){
                outputStream.write(buffer, 0, length);
            }
        } finally {
            //Close the streams
            inputStream.close();
            outputStream.close();
        }

    }
}
