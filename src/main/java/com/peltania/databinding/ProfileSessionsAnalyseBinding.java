/*
 * Binds R.layout.profile_sessions_analyse, whose root is a LinearLayoutCompat holding an image
 * view and a text view found by id. The root is exposed twice, through getRoot and through the
 * sessionAnalyse field. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfileSessionsAnalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView scanBluetoothCircle2;

  /**
   * The same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final LinearLayoutCompat sessionAnalyse;

  @NonNull
  public final AppCompatTextView sessionAnalyseText;

  private ProfileSessionsAnalyseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView scanBluetoothCircle2,
      @NonNull LinearLayoutCompat sessionAnalyse,
      @NonNull AppCompatTextView sessionAnalyseText) {
    this.rootView = rootView;
    this.scanBluetoothCircle2 = scanBluetoothCircle2;
    this.sessionAnalyse = sessionAnalyse;
    this.sessionAnalyseText = sessionAnalyseText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSessionsAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSessionsAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_sessions_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSessionsAnalyseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scan_bluetooth_circle2;
      AppCompatImageView scanBluetoothCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (scanBluetoothCircle2 == null) {
        break missingId;
      }

      // Taken by casting rootView, so it cannot reach the missing-id path. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, after scan_bluetooth_circle2 was found
      // but before session_analyse_text is checked.
      LinearLayoutCompat sessionAnalyse = (LinearLayoutCompat) rootView;

      id = R.id.session_analyse_text;
      AppCompatTextView sessionAnalyseText = ViewBindings.findChildViewById(rootView, id);
      if (sessionAnalyseText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same reference as
      // sessionAnalyse.
      return new ProfileSessionsAnalyseBinding((LinearLayoutCompat) rootView,
          scanBluetoothCircle2, sessionAnalyse, sessionAnalyseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
