/*
 * Screens built on this class inflate the shared main menu. Returning true makes the menu show.
 */
package app.music.core.common.ui;

import android.view.Menu;

import b.b.k.h_2;

import co.lanvifen.minmusic.android.R;

/**
 * Base of the app's screens: gives them the shared options menu with the search action.
 */
public class BaseActivity extends h_2 {

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {

    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }
}
