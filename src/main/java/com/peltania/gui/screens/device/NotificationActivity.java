package com.peltania.gui.screens.device;

import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Nothing to display here: the activity closes right away
    isTaskRoot();
    finish();
  }
}
