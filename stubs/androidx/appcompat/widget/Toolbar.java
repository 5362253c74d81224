/*
 * Stand-in for androidx.appcompat.widget.Toolbar, which no registry reachable here serves: the
 * framework's Toolbar under the name the code imports.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
