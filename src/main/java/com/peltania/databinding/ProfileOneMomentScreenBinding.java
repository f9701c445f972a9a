/*
 * Binds the profile_one_moment_screen layout, rooted in a LinearLayoutCompat, to a date-of-birth
 * text field and its enclosing TextInputLayout, a gender spinner and a validate button. inflate
 * loads the layout detached, optionally adds it to a parent and delegates to bind. bind resolves
 * the four children in order and fails on the first one that is absent.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileOneMomentScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText oneMomentDateOfBirth;

  @NonNull
  public final TextInputLayout oneMomentDateOfBirthLayout;

  @NonNull
  public final AppCompatSpinner oneMomentGenderSpinner;

  @NonNull
  public final AppCompatButton oneMomentValidate;

  private ProfileOneMomentScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText oneMomentDateOfBirth,
      @NonNull TextInputLayout oneMomentDateOfBirthLayout,
      @NonNull AppCompatSpinner oneMomentGenderSpinner,
      @NonNull AppCompatButton oneMomentValidate) {
    this.rootView = rootView;
    this.oneMomentDateOfBirth = oneMomentDateOfBirth;
    this.oneMomentDateOfBirthLayout = oneMomentDateOfBirthLayout;
    this.oneMomentGenderSpinner = oneMomentGenderSpinner;
    this.oneMomentValidate = oneMomentValidate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOneMomentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOneMomentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters to the inflater. attachToParent true
    // with a null parent fails, because addView is then called on null.
    View root = inflater.inflate(R.layout.profile_one_moment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOneMomentScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: date field, date layout, spinner, button. id tracks the current
    // one, so a layout that lacks only one_moment_validate reports that id after the other three
    // lookups succeed.
    missingId: {
      id = R.id.one_moment_date_of_birth;
      TextInputEditText oneMomentDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (oneMomentDateOfBirth == null) {
        break missingId;
      }

      id = R.id.one_moment_date_of_birth_layout;
      TextInputLayout oneMomentDateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneMomentDateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.one_moment_gender_spinner;
      AppCompatSpinner oneMomentGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (oneMomentGenderSpinner == null) {
        break missingId;
      }

      id = R.id.one_moment_validate;
      AppCompatButton oneMomentValidate = ViewBindings.findChildViewById(rootView, id);
      if (oneMomentValidate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; a different root type fails
      // here, after all four children were found.
      return new ProfileOneMomentScreenBinding((LinearLayoutCompat) rootView, oneMomentDateOfBirth,
          oneMomentDateOfBirthLayout, oneMomentGenderSpinner, oneMomentValidate);
    }
    // getResourceName gives the full resource name for the id left by the break, and the exception
    // message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
