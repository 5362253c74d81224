/*
 * Shows a single screen that places an AboutFragment into its fragment container under a toolbar
 * titled with the about string, and closes itself when the home item is selected.
 */
package co.lanvifen.minmusic.android.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.music.core.common.fragments.AboutFragment;

import b.b.k.h_2;
import b.l.a.a_2;
import b.l.a.k_2;
import b.l.a.s;

import co.lanvifen.minmusic.android.R;

public class SettingsActivity extends h_2 {

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    View decorView = getWindow().getDecorView();
    // These flags let the layout draw behind the status bar while keeping content insets stable
    // when system bars show or hide.
    decorView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


    Toolbar toolbar = findViewById(R.id.toolbar);
    x(toolbar);
    u().m(true);
    u().q(R.string.about);

    // Open the about fragment
    AboutFragment aboutFragment = new AboutFragment();
    k_2 fragmentManager = (k_2) p();
    s transaction = new a_2(fragmentManager);
    transaction.h(R.id.fragment_container, aboutFragment);
    transaction.c();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {

    // The home item is consumed here by finishing the activity, so the superclass handler never
    // receives it.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
