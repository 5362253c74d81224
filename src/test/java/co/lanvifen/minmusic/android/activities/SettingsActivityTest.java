/*
 * Opens the settings screen under Robolectric. It checks that the toolbar is titled About, that
 * the fragment container's first child shows the app name above the version line, and that the up
 * arrow finishes the activity.
 */
package co.lanvifen.minmusic.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.lanvifen.minmusic.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  @Test
  public void showsAboutOverNameAndVersionAndUpArrowCloses() {
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    assertEquals("About", toolbar.getTitle().toString());
    ViewGroup about = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fragment_container))
        .getChildAt(0);
    assertEquals("Music", ((TextView) about.getChildAt(0)).getText().toString());
    // "Version 1.0" comes from the version string resource filled with the package's version name,
    // which is what AboutFragment puts in this view.
    assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

    SearchActivityTest.upArrow(toolbar).performClick();
    assertTrue(activity.isFinishing());
  }
}
