// Stand-in for React Native's ReactActivityDelegate: the component loads as a view naming it.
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
