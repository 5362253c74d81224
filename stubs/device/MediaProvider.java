/*
 * Stand-in for the device's media provider, which Robolectric, the host here, lacks. It keeps the
 * songs inserted into its audio table in an in-memory SQLite database and answers queries with
 * the selection, arguments and order given. Register it for MediaStore.AUTHORITY.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class MediaProvider extends ContentProvider {

  private SQLiteOpenHelper helper;

  @Override
  public boolean onCreate() {
    helper = new SQLiteOpenHelper(getContext(), null, null, 1) {

      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, "
            + "is_music INTEGER NOT NULL DEFAULT 1)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return true;
  }

  /**
   * Every uri goes to the one audio table here, and update and delete throw. The platform's media
   * provider picks its table from the uri and supports both.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return helper.getReadableDatabase()
        .query("audio", projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("audio", null, values));
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public void shutdown() {
    helper.close();
  }
}
