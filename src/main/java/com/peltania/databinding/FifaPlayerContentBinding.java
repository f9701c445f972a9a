/*
 * Typed handle on the views of the fifa_player_content layout: it exposes the player's text and
 * image views plus six included stat-row bindings, and keeps a bindable model reference. Static
 * inflate and bind factories are the entry points, and each one resolves to ViewDataBinding
 * inflation or binding against that one layout id. The concrete subclass supplies the view
 * references through the protected constructor and implements setModel.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class FifaPlayerContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView playerClub;
  @NonNull
  public final AppCompatImageView playerClubLogo;
  @NonNull
  public final AppCompatImageView playerCountryLogo;
  @NonNull
  public final MaterialTextView playerCountryName;
  @NonNull
  public final AppCompatImageView playerImage;
  @NonNull
  public final MaterialTextView playerName;
  @NonNull
  public final MaterialTextView playerPosition;
  @NonNull
  public final MaterialTextView playerScore;
  /**
   * Each stats field is a nested binding of an included stats row, not a plain view, so it carries
   * its own views, dirty state and rebinding.
   */
  @NonNull
  public final GeneralStatsViewBinding statsDef;
  @NonNull
  public final GeneralStatsViewBinding statsDri;
  @NonNull
  public final GeneralStatsViewBinding statsPac;
  @NonNull
  public final GeneralStatsViewBinding statsPas;
  @NonNull
  public final GeneralStatsViewBinding statsPhy;
  @NonNull
  public final GeneralStatsViewBinding statsSho;
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Receives every view already resolved by the subclass; _localFieldCount tells the base class
   * how many observed fields to track for change callbacks.
   */
  protected FifaPlayerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView playerClub, AppCompatImageView playerClubLogo,
      AppCompatImageView playerCountryLogo, MaterialTextView playerCountryName,
      AppCompatImageView playerImage, MaterialTextView playerName, MaterialTextView playerPosition,
      MaterialTextView playerScore, GeneralStatsViewBinding statsDef,
      GeneralStatsViewBinding statsDri, GeneralStatsViewBinding statsPac,
      GeneralStatsViewBinding statsPas, GeneralStatsViewBinding statsPhy,
      GeneralStatsViewBinding statsSho) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerClub = playerClub;
    this.playerClubLogo = playerClubLogo;
    this.playerCountryLogo = playerCountryLogo;
    this.playerCountryName = playerCountryName;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerPosition = playerPosition;
    this.playerScore = playerScore;
    this.statsDef = statsDef;
    this.statsDri = statsDri;
    this.statsPac = statsPac;
    this.statsPas = statsPas;
    this.statsPhy = statsPhy;
    this.statsSho = statsSho;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FifaPlayerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; attachToRoot follows the usual
    // LayoutInflater rule of adding the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FifaPlayerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FifaPlayerContentBinding>inflateInternal(inflater, R.layout.fifa_player_content, root, attachToRoot, component);
  }

  @NonNull
  public static FifaPlayerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FifaPlayerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no layout params from a container and is not attached,
    // so the caller must add it to a hierarchy.
    return ViewDataBinding.<FifaPlayerContentBinding>inflateInternal(inflater, R.layout.fifa_player_content, null, false, component);
  }

  public static FifaPlayerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FifaPlayerContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fifa_player_content; the cast relies on that
    // layout id mapping to this binding type.
    return (FifaPlayerContentBinding)bind(component, view, R.layout.fifa_player_content);
  }
}
