/*
 * Reads music from the media store as Song objects. makeSongCursor builds the query, and getSongs
 * consumes and closes that cursor, so the cursor is read once and then never reused.
 */
package app.music.core.common.loaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.music.core.common.models.Song;

import java.util.ArrayList;

/**
 * Reads songs from the device's media store.
 */
public final class SongLoader {

  private SongLoader() {
  }

  /**
   * Queries the music of the media store that matches the caller's selection, ordered by title.
   */
  public static Cursor makeSongCursor(final Context context, final String selection,
      final String[] selectionArgs) {

    return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
        MediaStore.Audio.Media.IS_MUSIC + " = 1 AND (" + selection + ")", selectionArgs,
        MediaStore.Audio.Media.TITLE + " COLLATE NOCASE");
  }

  /**
   * Reads the songs of the cursor and closes it. A null cursor gives an empty list.
   */
  public static ArrayList<Song> getSongs(final Cursor cursor) {

    ArrayList<Song> songs = new ArrayList<>();
    if (cursor == null) {
      return songs;
    }
    try {
      while (cursor.moveToNext()) {
        // Columns 0 and 1 follow the projection order of makeSongCursor, title first, then artist.
        songs.add(new Song(cursor.getString(0), cursor.getString(1)));
      }
    } finally {
      cursor.close();
    }
    return songs;
  }
}
