package co.lanvifen.minmusic.android.activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.q.e_2;
import b.h.q.f_2;

import app.music.core.common.adapters.SearchAdapter;
import app.music.core.common.database.SearchHistory;
import app.music.core.common.loaders.SongLoader;
import app.music.core.common.models.Song;
import app.music.core.common.ui.BaseActivity;

import co.lanvifen.minmusic.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>The search screen. Allows searching from the music library.</p>
 *
 */
public class SearchActivity extends BaseActivity implements
    SearchView.l,
    View.OnTouchListener {

  // The Adapter used in the RecyclerView
  public SearchAdapter adapter;

  // The RecyclerView which hosts the list of search results
  public RecyclerView recyclerView;

  // Build an Executor instance that has single thread to run in the background
  public final ExecutorService executor = Executors.newSingleThreadExecutor();

  // The search string
  public String query;

  /**
   * The search currently running, or null when none is. It is cleared when a task delivers its
   * result and when a newer query cancels it.
   */
  public AsyncTask searchTask = null;

  // Object for managing the virtual keyboard
  public InputMethodManager inputMethodManager;

  // List of search results
  public List<Object> results = Collections.emptyList();

  // The SearchView instance from the Toolbar
  public SearchView searchView;

  /**
   * Builds the result list from the first query argument: a "songs" header string followed by up
   * to maxHits songs, or only a "nothing found" string. The list is null if the task was
   * cancelled.
   */
  public class SongSearchTask extends AsyncTask<String, Void, ArrayList<Object>> {

    @Override
    public ArrayList<Object> doInBackground(String... query) {

      int maxHits = 10;
      ArrayList<Object> result = new ArrayList<>(27);
      List<Song> songs;
      String songWherePart;

      songWherePart = "title LIKE ?";
      songs = SongLoader.getSongs(
          SongLoader.makeSongCursor(SearchActivity.this, songWherePart, new String[]{query[0] + "%"}));
      // If there aren't enough hits, find all songs with the query at the middle/end of string
      if (songs.size() < maxHits) {
        // The "_" needs at least one character before the query, so a title that matches only at
        // its start is not added a second time.
        songs.addAll(SongLoader.getSongs(SongLoader.makeSongCursor(SearchActivity.this, songWherePart,
            new String[]{"%_" + query[0] + "%"})));
      }
      // Limit to maxHits
      if (songs.size() >= maxHits) {
        // Prefix matches come first, so with 14 hits the 10 kept favour titles that start with the
        // query.
        songs = songs.subList(0, maxHits);
      }
      // Add to result collection
      if (!songs.isEmpty()) {
        result.add(getString(R.string.songs));
        result.addAll(songs);
      }

      // Set the result to null if cancelled
      if (isCancelled()) {
        // A null result tells onPostExecute to leave the adapter's items alone.
        result = null;
      } else if (result.size() == 0) {
        // Set the empty text report
        result.add(getString(R.string.nothing_found));
      }
      return result;
    }

    @Override
    public void onPostExecute(ArrayList<Object> result) {

      super.onPostExecute(result);

      // Cleared first so that a later query does not try to cancel a task that has finished.
      searchTask = null;
      if (result != null) {
        // Update the underlying data for the adapter
        adapter.items = result;
        adapter.a.b();
      }
    }
  }

  /**
   * Hides the virtual keyboard and saves the current search string to the search history.
   */
  public void saveSearchHistory() {

    if (searchView != null) {
      if (inputMethodManager != null) {
        inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
      }
      searchView.clearFocus();
      SearchHistory searchHistory = SearchHistory.getInstance(this);
      String searchString = this.query;
      // Null or blank queries are not saved.
      if (searchString != null) {
        String trimmed = searchString.trim();
        if (!trimmed.isEmpty()) {
          SQLiteDatabase database = searchHistory.dbHelper.getWritableDatabase();
          database.beginTransaction();
          try {
            // Replace an earlier entry of the same string, ignoring case
            database.delete("searchhistory", "searchstring = ? COLLATE NOCASE", new String[]{trimmed});
            ContentValues values = new ContentValues(2);
            values.put("searchstring", trimmed);
            values.put("timesearched", System.currentTimeMillis());
            database.insert("searchhistory", null, values);
            Cursor cursor = database.query("searchhistory", new String[]{"timesearched"}, null, null,
                null, null, "timesearched ASC");
            cursor.close();
          } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
          }
        }
      }
    }
  }

  /**
   * Returns true because this is handled in this activity.
   * <strong>Note!</strong> Always returns the same result even in the
   * case when the query is empty.
   */
  @Override
  public boolean C(String query) {

    // A repeat of the same text keeps the current results and any search still running.
    if (query.equals(this.query)) {
      // Query has not changed. Don't start a new search.
      return true;
    }
    // Cancel any search in progress
    if (searchTask != null) {
      // Passing false does not interrupt the worker. A cancelled task gets onCancelled instead of
      // onPostExecute, so its stale results never reach the adapter.
      searchTask.cancel(false);
      searchTask = null;
    }
    this.query = query;
    // Whitespace-only text clears the list without searching, but it is still stored as the
    // current query.
    if (query.trim().equals("")) {
      // Clear the UI
      results.clear();
      adapter.items = results;
      adapter.a.b();
    } else {
      // Start a new search in background
      searchTask = new SongSearchTask().executeOnExecutor(executor, this.query);
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);

    // Get the InputMethodManager instance
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    Toolbar toolbar = findViewById(R.id.toolbar);
    x(toolbar);
    u().m(true);


    recyclerView = findViewById(R.id.recyclerview);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new SearchAdapter(SearchActivity.this);
    recyclerView.setAdapter(adapter);
    recyclerView.setOnTouchListener(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {

    getMenuInflater().inflate(R.menu.menu_search, menu);
    MenuItem menuItem = menu.findItem(R.id.menu_search);

    // Get SearchView and set the query text listeners
    searchView = (SearchView) menuItem.getActionView();
    searchView.setOnQueryTextListener(this);
    searchView.setQueryHint(getString(R.string.search_library));
    searchView.setIconifiedByDefault(false);
    // Opened right away so the user can type without first tapping the icon.
    searchView.setIconified(false);

    // Set the expand and collapse actions
    f_2 expandListener = new f_2() {

      /**
       * {@inheritDoc}
       */
      public boolean v(MenuItem item) {

        return true;
      }

      /**
       * {@inheritDoc}
       */
      public boolean w(MenuItem item) {
        // If the user presses back key or clicks the collapse icon, exit the activity
        finish();
        // Returning false refuses the collapse, because the screen is closing anyway.
        return false;
      }
    };
    menuItem.setOnActionExpandListener(new e_2(expandListener));
    // Expanded at creation so the search field is the first thing shown.
    menuItem.expandActionView();

    super.onCreateOptionsMenu(menu);
    return true;
  }

  /**
   * On close stop possible data loader threads.
   */
  @Override
  public void onDestroy() {

    if (searchTask != null) {
      // Only an unfinished task is cancelled, so its result is not delivered after the activity is
      // gone.
      if (searchTask.getStatus() != AsyncTask.Status.FINISHED) {
        searchTask.cancel(false);
      }
    }
    // Ends the background thread once a search still queued or running has returned.
    executor.shutdown();
    super.onDestroy();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onPrepareOptionsMenu(final Menu menu) {

    // Hide the search icon
    MenuItem searchItem = menu.findItem(R.id.action_search);
    // This screen is the search itself, so the shared search action would be redundant.
    searchItem.setVisible(false);

    return true;
  }

  /**
   * Touch events hide the virtual keyboard and save the current search string.
   */
  @Override
  public boolean onTouch(final View v, final MotionEvent event) {

    // Any touch on the observed view saves the query typed so far.
    saveSearchHistory();
    // return false so we still get click events too
    return false;
  }
}
