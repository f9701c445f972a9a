/*
 * Binds the fifa_player_info layout, whose root is a LinearLayoutCompat, to typed fields for the
 * player's texts and images plus six nested stat blocks. inflate builds the tree from the layout
 * resource and hands it to bind. bind checks eight plain children and then six included stats
 * views, in the order written, wrapping each stats view with GeneralStatsViewBinding.bind. All
 * fourteen lookups must succeed before the binding is built, and the first missing id stops the
 * scan. The resulting object only holds references, set once in the constructor.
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

public final class FifaPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView playerClub;

  @NonNull
  public final AppCompatImageView playerClubLogo;

  @NonNull
  public final AppCompatImageView playerCountryLogo;

  @NonNull
  public final AppCompatTextView playerCountryName;

  @NonNull
  public final AppCompatImageView playerImage;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView playerPosition;

  @NonNull
  public final AppCompatTextView playerScore;

  /**
   * The six stats fields hold nested bindings, one per included stats view, so callers reach each
   * block's inner views through them rather than through a raw View.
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

  /**
   * The constructor is private, so instances come only from bind, and only after every argument
   * has been found by id.
   */
  private FifaPlayerInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView playerClub, @NonNull AppCompatImageView playerClubLogo,
      @NonNull AppCompatImageView playerCountryLogo,
      @NonNull AppCompatTextView playerCountryName, @NonNull AppCompatImageView playerImage,
      @NonNull AppCompatTextView playerName, @NonNull AppCompatTextView playerPosition,
      @NonNull AppCompatTextView playerScore, @NonNull GeneralStatsViewBinding statsDef,
      @NonNull GeneralStatsViewBinding statsDri, @NonNull GeneralStatsViewBinding statsPac,
      @NonNull GeneralStatsViewBinding statsPas, @NonNull GeneralStatsViewBinding statsPhy,
      @NonNull GeneralStatsViewBinding statsSho) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FifaPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FifaPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fifa_player_info, parent, false);
    // With true, parent must be non-null because addView is called on it directly. With false, the
    // caller attaches the root later, as the one-argument overload does with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FifaPlayerInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Plain widget lookups come first, and their order decides which id is reported when several
      // are absent. For example, with player_club and player_score both missing, the error names
      // player_club.
      id = R.id.player_club;
      AppCompatTextView playerClub = ViewBindings.findChildViewById(rootView, id);
      if (playerClub == null) {
        break missingId;
      }

      id = R.id.player_club_logo;
      AppCompatImageView playerClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (playerClubLogo == null) {
        break missingId;
      }

      id = R.id.player_country_logo;
      AppCompatImageView playerCountryLogo = ViewBindings.findChildViewById(rootView, id);
      if (playerCountryLogo == null) {
        break missingId;
      }

      id = R.id.player_country_name;
      AppCompatTextView playerCountryName = ViewBindings.findChildViewById(rootView, id);
      if (playerCountryName == null) {
        break missingId;
      }

      id = R.id.player_image;
      AppCompatImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_position;
      AppCompatTextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.player_score;
      AppCompatTextView playerScore = ViewBindings.findChildViewById(rootView, id);
      if (playerScore == null) {
        break missingId;
      }

      // From here each stats view is looked up as a plain View and wrapped at once by
      // GeneralStatsViewBinding.bind before the next lookup. So the nested binding for stats_def
      // is created before stats_dri is even searched.
      id = R.id.stats_def;
      View statsDef = ViewBindings.findChildViewById(rootView, id);
      if (statsDef == null) {
        break missingId;
      }
      GeneralStatsViewBinding binding_statsDef = GeneralStatsViewBinding.bind(statsDef);

      id = R.id.stats_dri;
      View statsDri = ViewBindings.findChildViewById(rootView, id);
      if (statsDri == null) {
        break missingId;
      }
      GeneralStatsViewBinding binding_statsDri = GeneralStatsViewBinding.bind(statsDri);

      id = R.id.stats_pac;
      View statsPac = ViewBindings.findChildViewById(rootView, id);
      if (statsPac == null) {
        break missingId;
      }
      GeneralStatsViewBinding binding_statsPac = GeneralStatsViewBinding.bind(statsPac);

      id = R.id.stats_pas;
      View statsPas = ViewBindings.findChildViewById(rootView, id);
      if (statsPas == null) {
        break missingId;
      }
      GeneralStatsViewBinding binding_statsPas = GeneralStatsViewBinding.bind(statsPas);

      id = R.id.stats_phy;
      View statsPhy = ViewBindings.findChildViewById(rootView, id);
      if (statsPhy == null) {
        break missingId;
      }
      GeneralStatsViewBinding binding_statsPhy = GeneralStatsViewBinding.bind(statsPhy);

      id = R.id.stats_sho;
      View statsSho = ViewBindings.findChildViewById(rootView, id);
      if (statsSho == null) {
        break missingId;
      }
      GeneralStatsViewBinding binding_statsSho = GeneralStatsViewBinding.bind(statsSho);

      // The root cast runs only after all fourteen lookups pass. A root of another type gives a
      // ClassCastException instead of the missing-id message.
      return new FifaPlayerInfoBinding((LinearLayoutCompat) rootView, playerClub, playerClubLogo,
          playerCountryLogo, playerCountryName, playerImage, playerName, playerPosition,
          playerScore, binding_statsDef, binding_statsDri, binding_statsPac, binding_statsPas,
          binding_statsPhy, binding_statsSho);
    }
    // getResourceName turns the int left in id into its package:type/entry name. For example, the
    // message ends in ":id/stats_pac" when stats_pac is the first view absent and all earlier ones
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
