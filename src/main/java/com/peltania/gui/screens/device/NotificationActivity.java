package com.peltania.gui.screens.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peltania.gui.screen.start.StartScreen;

public class NotificationActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Nothing to display here: the activity closes right away. As the task root the app was not
    // running, so the launcher screen opens first.
    if (isTaskRoot()) {
      startActivity(new Intent(this, StartScreen.class));
    }
    finish();
  }
}
