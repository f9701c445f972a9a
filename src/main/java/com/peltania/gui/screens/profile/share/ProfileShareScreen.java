/*
 * Shows a shareable card of a player's profile (avatar, nickname, favourite club logo, overall
 * score and either cumulative stats or per-skill levels) and sends a PNG of that card through the
 * system share sheet. openScreen serializes the ProfileDetails to JSON in an intent extra,
 * onBundle parses the same key back into the profileDetails field, and onCreate then fills each
 * section from that field in turn. A radio group switches which of the pro and fun containers is
 * visible. The validate button renders the card to a file under the temp share path, and onDestroy
 * deletes that path.
 */
package com.peltania.gui.screens.profile.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.PositionType;
import com.peltania.config.server.TeamsType;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.models.ProfileCumulative;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileScores;
import com.peltania.logic.observers.api.GetFavoriteClubObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;

import java.io.File;
import java.text.DecimalFormatSymbols;

/**
 * ProfileShareScreen
 */

public class ProfileShareScreen extends BaseScreen
{
    /**
     * Filled by ButterKnife.bind in onCreate through ProfileShareScreen_ViewBinding and null until
     * then, so no method that touches these views may run before binding.
     */
    @BindView(R.id.item_club_icon)
    AppCompatImageView itemClubIcon;

    @BindView(R.id.item_logo)
    AppCompatImageView itemLogo;

    @BindView(R.id.item_name)
    AppCompatTextView itemName;

    @BindView(R.id.share_radio_group)
    RadioGroup shareRadioGroup;

    @BindView(R.id.button_validate)
    AppCompatButton validateButton;

    // ---------------------------------------------------------------------------------------------

    private ProfileDetails profileDetails;

    // Open screen =================================================================================

    public static void openScreen(final AppCompatActivity appCompatActivity, final ProfileDetails profileDetails)
    {
        // With a null activity nothing starts. The profile travels as a JSON string under the key
        // EXTRA_PROFILE_DETAILS, the same key onBundle reads back.
        if (appCompatActivity != null)
        {
            Intent intent = new Intent(appCompatActivity, ProfileShareScreen.class);
            intent.putExtra("EXTRA_PROFILE_DETAILS", AppGson.getInstance().objectToJson(profileDetails));
            appCompatActivity.startActivity(intent);
        }
    }

    // Loading =====================================================================================

    @Override
    public void onBundle(final Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            // Rebuilds profileDetails from the JSON string. When the bundle is null the field
            // keeps its current value, which is null on a fresh instance.
            profileDetails = AppGson.getInstance().getGson().fromJson(savedInstanceState.getString("EXTRA_PROFILE_DETAILS"), ProfileDetails.class);
        }
    }

    // Life cycle ==================================================================================

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up the required
        // views in this layout and fails when they are not there.
        setContentView(R.layout.profile_share_screen);
        ButterKnife.bind(this);

        addInitActionBar();
        // Each add method that takes profileDetails does nothing when it is null, except
        // addItemLogo, which then shows the default user icon.
        addItemClubLogo(profileDetails);
        addItemLogo(profileDetails);
        addItemName(profileDetails);
        addItemScore(profileDetails);

        addShareRadioAction();

        addProData(profileDetails);
        addFunData(profileDetails);
        addDate(profileDetails);

        // Button
        addValidateButton();
    }

    // Action bar --------------------------------------------------------------

    private void addInitActionBar()
    {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true, R.drawable.android_close_black_24);
    }

    // Item --------------------------------------------------------------------

    private void addItemClubLogo(final ProfileDetails profileDetails)
    {
        if (profileDetails != null)
        {
            // Without a club id, the logo comes from TeamsType, looked up by the favourite club
            // value. With an id, the logo is fetched from the server instead.
            if (profileDetails.getFavClubId() == null)
            {
                AppImageLoad.getInstance().image(TeamsType.getLogo(profileDetails.getFavClub()), itemClubIcon, Integer.valueOf(300), false);
            }
            else
            {
                // parseInt throws NumberFormatException if the id is not a plain integer string:
                // "12" gives 12, but "12a" throws.
                int id = Integer.parseInt(profileDetails.getFavClubId());
                UserInterfaceCallback<FavoriteClubResponse> cb = new UserInterfaceCallback<FavoriteClubResponse>()
                {
                    // The loading indicator is shown when the request starts and hidden again by
                    // onLoadDone.
                    @Override
                    public void onLoadStart()
                    {
                        onShowLoad(true);
                    }

                    @Override
                    public void onLoadDone()
                    {
                        onHideLoad();
                    }

                    @Override
                    public void onSuccess(FavoriteClubResponse favoriteClubResponse)
                    {
                        // Only the first result's logo is loaded; get(0) throws on an empty
                        // results list.
                        AppImageLoad.getInstance().image(favoriteClubResponse.getResults().get(0).getLogo(), itemClubIcon, Integer.valueOf(300), false);
                    }

                    @Override
                    public void onFailure(Throwable throwable)
                    {
                        onShowError(throwable);
                    }
                };
                // The icon stays empty until the callback's onSuccess loads the logo; a failure
                // goes to onShowError instead.
                new GetFavoriteClubObserver(id, cb).startObserver(this);
            }
        }
    }

    private void addItemLogo(final ProfileDetails profileDetails)
    {
        // Falls back to the bundled user icon when there is no profile, or when its picture value
        // is null or empty.
        if (profileDetails != null && !TextUtils.isEmpty(profileDetails.getProfilePic()))
        {
            AppImageLoad.getInstance().user(profileDetails.getProfilePic(), itemLogo, Integer.valueOf(300), true);
        }
        else
        {
            itemLogo.setImageResource(R.drawable.profile_user_body_icon);
        }
    }

    private void addItemName(final ProfileDetails profileDetails)
    {
        if (profileDetails != null)
        {
            // A null or empty nickname leaves whatever text the layout already shows.
            if (!TextUtils.isEmpty(profileDetails.getNickname()))
            {
                itemName.setText(String.valueOf(profileDetails.getNickname()));
            }
        }
    }

    private void addItemScore(final ProfileDetails profileDetails)
    {
        if (profileDetails != null)
        {
            // The whole score block depends on pace being present, even though the number shown is
            // the global score.
            if (profileDetails.getScores() != null && profileDetails.getScores().getPace() != null)
            {
                AppCompatTextView itemShapeLabel = (AppCompatTextView) findViewById(R.id.item_shape_label);
                AppCompatTextView itemShapeValue = (AppCompatTextView) findViewById(R.id.item_shape_value);

                itemShapeLabel.setTextSize(14);
                // The label is the position key in upper case, so a key "st" would show "ST".
                // Without a favourite position the label is empty.
                itemShapeLabel.setText(profileDetails.getFavPosition() != null ? PositionType.getKey(profileDetails.getFavPosition()).toUpperCase(AppConfig.FORMAT_LOCALE) : "");
                // The (int) cast drops any fractional part, so a global score of 78.9 is shown as
                // "78".
                itemShapeValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%d", (int) profileDetails.getScores().getGlobal()));
                itemShapeValue.setTextSize(24);
                itemShapeValue.setTypeface(itemShapeValue.getTypeface(), Typeface.BOLD);
            }
        }
    }

    // Radio -------------------------------------------------------------------

    private void addShareRadioAction()
    {
        // The listener is registered before the first child is checked at the end of this method,
        // so that check fires it and sets the initial container visibility. The first child must
        // be a RadioButton, or the cast fails.
        shareRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                // Any other id, including -1 when the group is cleared, changes nothing.
                switch (checkedId)
                {
                    case R.id.share_radio_fun:
                        // INVISIBLE rather than GONE keeps the hidden container's layout space.
                        findViewById(R.id.container_pro).setVisibility(View.INVISIBLE);
                        findViewById(R.id.container_fun).setVisibility(View.VISIBLE);
                        break;

                    case R.id.share_radio_pro:
                        findViewById(R.id.container_pro).setVisibility(View.VISIBLE);
                        findViewById(R.id.container_fun).setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        ((RadioButton) shareRadioGroup.getChildAt(0)).setChecked(true);
    }

    // Data --------------------------------------------------------------------

    private void addProData(final ProfileDetails profileDetails)
    {
        // Without cumulative data the whole block is skipped and the stat views keep their layout
        // defaults.
        if (profileDetails != null && profileDetails.getCumulativeData() != null)
        {
            ProfileCumulative profileCumulative = profileDetails.getCumulativeData();
            AppCompatTextView distanceValue = (AppCompatTextView) findViewById(R.id.distance_value);
            AppCompatTextView ballsValue = (AppCompatTextView) findViewById(R.id.balls_value);
            AppCompatTextView passValue = (AppCompatTextView) findViewById(R.id.passes_value);
            AppCompatTextView shootsValue = (AppCompatTextView) findViewById(R.id.shoots_value);

            // The separator comes from the default locale, for example ',' under a French locale
            // and '.' under an English one. It is handed with 0.70f to
            // AppUtils.spannableStringBuilder to build the distance text.
            SpannableStringBuilder stringBuilder = AppUtils.spannableStringBuilder(
                    AppMetricUtils.getConvertedDistanceWithUnit(profileCumulative.getDistance()),
                    DecimalFormatSymbols.getInstance().getDecimalSeparator(),
                    0.70f);

            distanceValue.setText(stringBuilder);
            // Numbers go through String.valueOf because TextView.setText(int) would read an int as
            // a string resource id.
            ballsValue.setText(String.valueOf(profileCumulative.getBallsPlayed()));
            passValue.setText(String.valueOf(profileCumulative.getPasses()));
            shootsValue.setText(String.valueOf(profileCumulative.getShots()));
        }
    }

    private void addFunData(ProfileDetails profileDetails)
    {
        // The scores object is checked here, and any null sub-score such as pace leaves its value
        // empty.
        if (profileDetails != null && profileDetails.getScores() != null)
        {
            ProfileScores profileScores = profileDetails.getScores();

            //PAC
            View statsPac = findViewById(R.id.stats_pac);
            // Every stat block reuses the same item_label and item_value ids. Each lookup is
            // therefore done inside its own block's root; an activity-wide lookup would find only
            // the first match.
            AppCompatTextView paceLabel = (AppCompatTextView) statsPac.findViewById(R.id.item_label);
            AppCompatTextView paceValue = (AppCompatTextView) statsPac.findViewById(R.id.item_value);
            paceLabel.setText(getString(R.string.txt_pac_dots));
            paceValue.setText(profileScores.getPace() != null ? String.valueOf(profileScores.getPace().getLevel()) : "");

            //DRI
            View statsDri = findViewById(R.id.stats_dri);
            AppCompatTextView dribblingLabel = (AppCompatTextView) statsDri.findViewById(R.id.item_label);
            AppCompatTextView dribblingValue = (AppCompatTextView) statsDri.findViewById(R.id.item_value);
            dribblingLabel.setText(getString(R.string.txt_dri_dots));
            dribblingValue.setText(profileScores.getDribbling() != null ? String.valueOf(profileScores.getDribbling().getLevel()) : "");

            //SHO
            View statsSho = findViewById(R.id.stats_sho);
            AppCompatTextView shootingLabel = (AppCompatTextView) statsSho.findViewById(R.id.item_label);
            AppCompatTextView shootingValue = (AppCompatTextView) statsSho.findViewById(R.id.item_value);
            shootingLabel.setText(getString(R.string.txt_sho_dots));
            shootingValue.setText(profileScores.getShooting() != null ? String.valueOf(profileScores.getShooting().getLevel()) : "");

            //DEF
            View statsDef = findViewById(R.id.stats_def);
            AppCompatTextView defendingLabel = (AppCompatTextView) statsDef.findViewById(R.id.item_label);
            AppCompatTextView defendingValue = (AppCompatTextView) statsDef.findViewById(R.id.item_value);
            defendingLabel.setText(getString(R.string.txt_def_dots));
            defendingValue.setText(profileScores.getDefending() != null ? String.valueOf(profileScores.getDefending().getLevel()) : "");

            //PAS
            View statsPas = findViewById(R.id.stats_pas);
            AppCompatTextView passingLabel = (AppCompatTextView) statsPas.findViewById(R.id.item_label);
            AppCompatTextView passingValue = (AppCompatTextView) statsPas.findViewById(R.id.item_value);
            passingLabel.setText(getString(R.string.txt_pas_dots));
            passingValue.setText(profileScores.getPassing() != null ? String.valueOf(profileScores.getPassing().getLevel()) : "");

            //PHY
            View statsPhy = findViewById(R.id.stats_phy);
            AppCompatTextView physicalityLabel = (AppCompatTextView) statsPhy.findViewById(R.id.item_label);
            AppCompatTextView physicalityValue = (AppCompatTextView) statsPhy.findViewById(R.id.item_value);
            physicalityLabel.setText(getString(R.string.txt_phy_dots));
            physicalityValue.setText(profileScores.getPhysicality() != null ? String.valueOf(profileScores.getPhysicality().getLevel()) : "");
        }
    }

    private void addDate(final ProfileDetails profileDetails)
    {
        if (profileDetails != null)
        {
            View dateLayout = findViewById(R.id.stats_date);
            AppCompatTextView dateLabel = (AppCompatTextView) dateLayout.findViewById(R.id.date_label);
            AppCompatTextView dateValue = (AppCompatTextView) dateLayout.findViewById(R.id.date_value);
            dateLabel.setText(getString(R.string.txt_date_dots));
            // Shows the current date at the time the screen is built, not a date from the profile.
            // For example, 5 March becomes "05/03".
            dateValue.setText(TimeUtils.millis2String(System.currentTimeMillis(), "dd/MM"));
        }
    }

    // Button ------------------------------------------------------------------

    private void addValidateButton()
    {
        validateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap writes a new file named by the current time in milliseconds inside the
                // temp share path, so repeated taps produce separate files.
                File file = new File(AppConfig.STORAGE_TEMP_SHARE_FILE + File.separator + System.currentTimeMillis() + ".png");
                View view = findViewById(R.id.container_card);

                // Renders container_card as it is currently shown, so the container selected by
                // the radio group is what ends up in the image.
                Bitmap bitmap = ImageUtils.view2Bitmap(view);

                // If saving fails, nothing is shared and no event is logged.
                if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG))
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the FileProvider content URI
                    // without needing storage permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/jpeg");

                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must lie in one of its configured paths. Otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(AppApplication.getContext(), "com.peltania.prod.fileprovider", file);

                    intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message));

                    startActivity(Intent.createChooser(intent, ""));

                    // Logged as soon as the chooser is launched, whether or not the user completes
                    // a share.
                    AnalyticsTracker.getInstance().logImageShareEvent();
                }
            }
        });
    }

    // Life cycle ----------------------------------------------------------------------------------

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes the temp share path together with the images the validate button wrote under it.
        FileUtils.delete(AppConfig.STORAGE_TEMP_SHARE_FILE);
    }
}
