// Stand-in for React Native's ReactActivityDelegate: with no JavaScript engine here, the loaded
// component is a plain root view that names it.
package com.facebook.react;

import android.app.Activity;
import android.widget.TextView;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public void onCreate() {
    TextView root = new TextView(activity);
    root.setText(mainComponentName);
    activity.setContentView(root);
  }
}
