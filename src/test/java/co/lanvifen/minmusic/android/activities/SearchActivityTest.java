/*
 * Drives the search screen under Robolectric. start fills the media provider and opens the
 * activity, type sets the query, waits for its background search and drains the main looper, and
 * rows reads back what the results list shows. The tests cover match order and the ten-song limit,
 * empty, blank and repeated text, cancelling an older search, closing the screen, and saving the
 * query to the history when the results are touched.
 */
package co.lanvifen.minmusic.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.music.core.common.database.SearchHistory;

import co.lanvifen.minmusic.android.R;

import device.MediaProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

  private ActivityController<SearchActivity> controller;

  /** Puts the songs (title, artist pairs) into the media provider and opens the search screen. */
  private SearchActivity start(String... songs) {
    // Each call builds a new provider instance whose helper opens an unnamed, in-memory database.
    Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    // Reads the arguments two at a time, so an odd count throws at songs[i + 1].
    for (int i = 0; i < songs.length; i += 2) {
      ContentValues values = new ContentValues();
      values.put("title", songs[i]);
      values.put("artist", songs[i + 1]);
      // The provider's table already defaults is_music to 1, so this line only makes the value
      // explicit.
      values.put("is_music", 1);
      RuntimeEnvironment.getApplication().getContentResolver()
          .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }
    // setup runs the activity through create, start and resume to visible, so the menu and
    // SearchView exist before the test reads them. The controller is kept for destroy.
    controller = Robolectric.buildActivity(SearchActivity.class).setup();
    return controller.get();
  }

  /** Types the text into the screen's SearchView and waits for the search it starts. */
  private static void type(SearchActivity activity, String text) throws Exception {
    // Passing false means the query is not submitted, so only the text-change path runs.
    activity.searchView.setQuery(text, false);
    // Some texts, such as a repeated one, start no task, so there may be nothing to wait on.
    if (activity.searchTask != null) {
      // get blocks until the background work ends. Idling the main looper then delivers the result
      // on the UI thread.
      activity.searchTask.get();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The text of each row that the results list shows, title and artist joined by " - ". */
  private static List<String> rows(SearchActivity activity) {
    // Here recyclerView is a ListView subclass, so its rows are read through the ListAdapter
    // interface.
    ListAdapter adapter = activity.recyclerView.getAdapter();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      // Builds a fresh row for each position, with no reused view passed in.
      View row = adapter.getView(i, null, activity.recyclerView);
      if (row instanceof TextView) {
        rows.add(((TextView) row).getText().toString());
      } else {
        rows.add(((TextView) row.findViewById(R.id.title)).getText() + " - "
            + ((TextView) row.findViewById(R.id.artist)).getText());
      }
    }
    return rows;
  }

  private static MenuItem searchItem(SearchActivity activity) {
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    return toolbar.getMenu().findItem(R.id.menu_search);
  }

  /**
   * Returns the first ImageButton among the toolbar's direct children, or null if there is none.
   * It is package-private so that SettingsActivityTest can reuse it.
   */
  static ImageButton upArrow(ViewGroup toolbar) {
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        return (ImageButton) toolbar.getChildAt(i);
      }
    }
    return null;
  }

  @Test
  public void typingListsMatchingSongs() throws Exception {
    SearchActivity activity = start("Rain Song", "Led Zeppelin", "Purple Rain", "Prince",
        "Yellow", "Coldplay");

    // The search action view opens expanded, so the screen is ready for typing.
    assertTrue(searchItem(activity).isActionViewExpanded());
    assertEquals("Search library", activity.searchView.getQueryHint().toString());
    type(activity, "rain");

    // Matching ignores case. The title that starts with the text comes before the one that only
    // contains it, and Yellow is left out.
    assertEquals(Arrays.asList("Songs", "Rain Song - Led Zeppelin", "Purple Rain - Prince"),
        rows(activity));
  }

  @Test
  public void prefixMatchesComeFirstUpToTen() throws Exception {
    List<String> songs = new ArrayList<>();
    for (int i = 0; i < 4; i++) {
      songs.addAll(Arrays.asList("A Day " + i, "X"));
    }
    for (int i = 0; i < 8; i++) {
      songs.addAll(Arrays.asList("Day " + i, "X"));
    }
    SearchActivity activity = start(songs.toArray(new String[0]));

    type(activity, "day");

    List<String> expected = new ArrayList<>(Arrays.asList("Songs"));
    for (int i = 0; i < 8; i++) {
      expected.add("Day " + i + " - X");
    }
    // Of twelve matches, the eight titles starting with "day" come first. The list is cut at ten
    // songs, so only two contains-only titles fit (8 + 2), and A Day 2 and A Day 3 are dropped.
    expected.addAll(Arrays.asList("A Day 0 - X", "A Day 1 - X"));
    assertEquals(expected, rows(activity));
  }

  @Test
  public void noMatchBlankTextAndRepeatedText() throws Exception {
    SearchActivity activity = start("Yellow", "Coldplay");

    type(activity, "zzz");
    // With no match, a single "Nothing found" row replaces the Songs header.
    assertEquals(Arrays.asList("Nothing found"), rows(activity));

    type(activity, "yel");
    List<Object> shown = activity.adapter.items;
    // Calling C directly with the text already searched starts no task.
    activity.C("yel");
    assertNull(activity.searchTask);
    // This is an identity check: the adapter still holds the very same list object.
    assertTrue(shown == activity.adapter.items);

    type(activity, "  ");
    // Blank text clears the list entirely, with no header and no "Nothing found" row.
    assertEquals(Arrays.asList(), rows(activity));
  }

  @Test
  public void newerTextCancelsRunningSearch() throws Exception {
    SearchActivity activity = start("Yellow", "Coldplay", "Fix You", "Coldplay");

    // setQuery without waiting leaves the first search running, so the next text has to cancel it.
    activity.searchView.setQuery("yel", false);
    AsyncTask first = activity.searchTask;
    type(activity, "fix");

    assertTrue(first.isCancelled());
    // Only the newer text's results are shown.
    assertEquals(Arrays.asList("Songs", "Fix You - Coldplay"), rows(activity));
  }

  @Test
  public void upArrowCollapseAndDestroyCloseTheScreen() throws Exception {
    SearchActivity activity = start();
    upArrow(activity.findViewById(R.id.toolbar)).performClick();
    // Both the up arrow and collapsing the search action view finish the activity.
    assertTrue(activity.isFinishing());

    activity = start();
    searchItem(activity).collapseActionView();
    assertTrue(activity.isFinishing());

    activity = start("Yellow", "Coldplay");
    activity.searchView.setQuery("yel", false);
    AsyncTask task = activity.searchTask;
    // Destroying the screen cancels a search that is still running.
    controller.destroy();
    assertTrue(task.isCancelled());
  }

  /** The history is one per process, so its whole job is tested here, in one test. */
  @Test
  public void touchOnResultsSavesTrimmedTextOnceInAnyCase() throws Exception {
    SearchActivity activity = start("Yellow", "Coldplay");
    touch(activity);
    // A touch before any text is typed saves nothing.
    assertEquals(Arrays.asList(), history(activity));

    type(activity, "  Yellow ");
    touch(activity);
    // Leading and trailing spaces are dropped before the text is saved.
    assertEquals(Arrays.asList("Yellow"), history(activity));
    // The touch also takes focus away from the SearchView.
    assertFalse(activity.searchView.hasFocus());

    type(activity, "YELLOW");
    touch(activity);
    type(activity, "   ");
    touch(activity);
    // The same text in another case leaves one row, holding the newest case, and blank text saves
    // nothing.
    assertEquals(Arrays.asList("YELLOW"), history(activity));
  }

  private static void touch(SearchActivity activity) {
    long now = SystemClock.uptimeMillis();
    // A single ACTION_DOWN inside the list at (1, 1) is enough to trigger the save.
    MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
    activity.recyclerView.dispatchTouchEvent(event);
    // MotionEvent objects come from a pool, so the obtained event is handed back.
    event.recycle();
  }

  private static List<String> history(SearchActivity activity) {
    List<String> saved = new ArrayList<>();
    // Reads straight from the same helper the app writes through, and try-with-resources closes
    // the cursor.
    try (Cursor cursor = SearchHistory.getInstance(activity).dbHelper.getReadableDatabase()
        .query("searchhistory", new String[]{"searchstring"}, null, null, null, null, null)) {
      while (cursor.moveToNext()) {
        saved.add(cursor.getString(0));
      }
    }
    return saved;
  }
}
