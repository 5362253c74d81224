/*
 * Inflates the about layout and fills its version line with the package's version name, formatted
 * through the version string resource.
 */
package app.music.core.common.fragments;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.lanvifen.minmusic.android.R;

/**
 * Shows the app's name and version.
 */
public class AboutFragment extends Fragment {

  /**
   * {@inheritDoc}
   */
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_about, container, false);
    TextView version = view.findViewById(R.id.version);
    try {
      // Looks up this app's own package, so the lookup only fails if the package info can't be
      // read.
      String versionName = getActivity().getPackageManager()
          .getPackageInfo(getActivity().getPackageName(), 0).versionName;
      version.setText(getString(R.string.version, versionName));
    } catch (PackageManager.NameNotFoundException e) {
      // When the version can't be read, the line is hidden rather than shown without a number.
      version.setVisibility(View.GONE);
    }
    return view;
  }
}
