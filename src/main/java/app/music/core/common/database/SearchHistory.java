/*
 * Gives one SQLite helper per process for the search history database. The helper creates the
 * searchhistory table of text and time columns the first time the database is opened.
 */
package app.music.core.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search history: the table searchhistory holds each saved search string and when it was
 * searched. One instance per process.
 */
public final class SearchHistory {

  private static SearchHistory instance;

  public final SQLiteOpenHelper dbHelper;

  private SearchHistory(final Context context) {

    dbHelper = new SQLiteOpenHelper(context, "searchhistory.db", null, 1) {

      @Override
      public void onCreate(final SQLiteDatabase db) {

        db.execSQL("CREATE TABLE searchhistory (searchstring TEXT NOT NULL, "
            + "timesearched INTEGER NOT NULL)");
      }

      @Override
      public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
      }
    };
  }

  public static synchronized SearchHistory getInstance(final Context context) {

    if (instance == null) {
      // The application context is kept rather than the caller's, so the shared helper does not
      // hold on to whichever screen asked first.
      instance = new SearchHistory(context.getApplicationContext());
    }
    return instance;
  }
}
