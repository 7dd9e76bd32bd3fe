package app.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo;
import o000OO0O.o0o00Oo0.oo0oOo0.ooO0Oooo;

public class DatabaseHelper {

    public static String DB_PATH;
    public String DB_NAME;
    public int VERSION;

    public Context context;
    public ooO0Oooo openHelper;

    public DatabaseHelper(Context context,String DB_NAME,int VERSION)
    {
        this.context = context.getApplicationContext();
        this.DB_NAME = DB_NAME;
        this.VERSION = VERSION;

        DB_PATH = this.context.getDatabasePath(DB_NAME).getAbsolutePath();

        ooO0Oooo.oo0oOo0 callback = new ooO0Oooo.oo0oOo0(VERSION) {
            @Override
            public void o00oooo(ooO00oo db, int i, int i1) {

            }

            @Override
            public void ooO0Oooo(ooO00oo db) {

            }
        };

        ooO0Oooo.ooO00oo configuration = new ooO0Oooo.ooO00oo(context, DB_NAME, callback, false);


        openHelper = new o000OO0O.o0o00Oo0.oo0oOo0.oOOOOo0.ooO00oo(
                        configuration.oo0oOo0,
                        configuration.ooO00oo,
                        configuration.ooO0Oooo, configuration.OOOO);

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
            db = SQLiteDatabase.openDatabase (DB_PATH , null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        boolean databaseExist = db != null;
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
