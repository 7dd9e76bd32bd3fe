/*
 * Copies a prebuilt SQLite database from the app's assets to its on-disk database path and exposes
 * an androidx open helper for it. The constructor resolves the path, builds a
 * SupportSQLiteOpenHelper through the framework factory without opening it, and then calls
 * copyDatabase. copyDatabase writes the asset only when no readable database already exists at
 * that path.
 */
package app.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseHelper {

    /**
     * Static, so it holds the path from the most recently constructed helper. copyDatabase reads
     * this value, not one tied to the instance.
     */
    public static String DB_PATH;
    public String DB_NAME;
    public int VERSION;

    public Context context;
    public SupportSQLiteOpenHelper openHelper;

    public DatabaseHelper(Context context,String DB_NAME,int VERSION)
    {
        this.context = context.getApplicationContext();
        this.DB_NAME = DB_NAME;
        this.VERSION = VERSION;

        DB_PATH = this.context.getDatabasePath(DB_NAME).getAbsolutePath();

        // Both hooks are empty, so the schema comes only from the copied asset and a version
        // change runs no migration.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(VERSION) {
            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int i, int i1) {

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {

            }
        };

        SupportSQLiteOpenHelper.Configuration configuration =
                SupportSQLiteOpenHelper.Configuration.builder(context).name(DB_NAME).callback(callback).noBackupDirectory(false).build();


        openHelper = new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration);

        // A copy failure, such as a missing asset, is printed and swallowed, so construction still
        // succeeds.
        try {
            copyDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyDatabase() throws IOException {
        SQLiteDatabase db = null;
        try
        {
            // A read-only open serves as an existence check: a missing or unreadable file throws
            // and leaves db null.
            db = SQLiteDatabase.openDatabase (DB_PATH , null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        boolean databaseExist = db != null;
        // The probe handle is closed right away, because only whether the open succeeded matters.
        if(db != null)
        {
            db.close();
        }

        if(databaseExist)
        {
            return;
        }

        InputStream inputStream = context.getAssets().open(DB_NAME);
        String outputFileName = DB_PATH;
        File file = new File(DB_PATH);
        File parentFile = file.getParentFile();
        // The databases directory may not exist before the first database is written, so it is
        // created before the output stream opens.
        if(!parentFile.exists())
        {
            parentFile.mkdirs();
        }

        OutputStream outputStream = new FileOutputStream(outputFileName);


        byte[] buffer = new byte[4096];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();

    }

}
