/*
 * Edits the logged-in user's profile preferences. When the screen is ready it requests the option
 * lists with UserOptionsObs. Only when DataManager has a user and the response carries a put
 * action does it wire the gender and foot radio groups, the height and weight steppers, the
 * position and category spinners, the favourite-club row, the validate button and the image
 * picker. Controls start from the cached user's values, and validate reads them back into that
 * user and sends it with UserUpdateObs. The profile picture is uploaded on its own through
 * UserUpdatePicObs, and every request reports failures through AppErrorManager.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.GenderType;
import com.peltania.data.DataManager;
import com.peltania.databinding.ProfileImageDialogContentBinding;
import com.peltania.databinding.ProfilePrefsScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.search.club.SearchFavClubScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOption;
import com.peltania.logic.models.UserOptionEntries;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetFavoriteClubObs;
import com.peltania.logic.server.obs.user.UserOptionsObs;
import com.peltania.logic.server.obs.user.UserUpdateObs;
import com.peltania.logic.server.obs.user.UserUpdatePicObs;
import com.peltania.utils.image.AppImage;
import com.google.android.material.textfield.TextInputEditText;
import com.brasator.imagepicker.Picker;
import com.brasator.imagepicker.options.PickerAspectRatio;
import com.brasator.imagepicker.options.PickerSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class ProfilePrefsScreen extends BaseScreen<ProfilePrefsScreenBinding, BaseViewModel> {

    /**
     * Starts the screen from getIntentContext with an Intent that has no extras, which is why
     * onBundle has nothing to read.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ProfilePrefsScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ProfilePrefsScreenBinding getView(LayoutInflater layoutInflater) {
        return ProfilePrefsScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // NOTHING
    }

    @Override
    protected void onScreenReady(ProfilePrefsScreenBinding binding, BaseViewModel viewModel) {
        // The picture is loaded from DataManager right away, apart from the options request, so it
        // shows even when that request fails and the other controls are never wired.
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_settings_preferences));
        addGetData(binding);
        AppImage
                .INSTANCE
                .image(DataManager.getInstance().getProfileImage(), getBinding().profileImage, true);
    }

    /**
     * Requests the option lists and hands the put action to addDynamicData. When the response has
     * no actions the action is null, so addDynamicData wires nothing and the controls keep their
     * layout defaults.
     */
    private void addGetData(ProfilePrefsScreenBinding binding) {
        new UserOptionsObs(new BaseObs.BaseObsCallback<UserOptionsResponse>() {
            @Override
            public void onSuccess(UserOptionsResponse response) {
                UserAction action = response.getActions() != null ? response.getActions().getPut() : null;
                addDynamicData(binding, action);
            }

            @Override
            public void onFailure(Throwable error) {
                AppErrorManager.getInstance().errorManager(error);
            }
        }).start(getOwner());
    }

    /**
     * Each add method reads its starting value from the same user instance, and addValidateAction
     * receives it as well. The validate button therefore writes its values into the object these
     * controls were filled from.
     */
    private void addDynamicData(ProfilePrefsScreenBinding binding, UserAction options) {
        FootbarUser user = DataManager.getInstance().getUser();
        if (user != null && options != null) {
            addGender(binding, user, options.getGender());
            addHeight(binding, user);
            addWeight(binding, user);
            addFoot(binding, user, options.getFavFoot());
            addPosition(binding, user, options.getFavPosition());
            addCategory(binding, user, options.getAgeCategory());
            addTeams(binding, user);
            addValidateAction(binding, user, options);
            addPickImage(binding);
        }
    }

    /**
     * The listener is set before check so that a change of selection also moves the highlight. The
     * backgrounds are then set directly, because RadioGroup.check does not call the listener when
     * that button is already checked.
     */
    private void addGender(ProfilePrefsScreenBinding binding, FootbarUser user, UserOption gender) {
        binding.profileGenderGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.profile_gender_male) {
                binding.profileGenderMale.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
                binding.profileGenderFemale.setBackgroundColor(Color.TRANSPARENT);
            } else {
                binding.profileGenderMale.setBackgroundColor(Color.TRANSPARENT);
                binding.profileGenderFemale.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
            }
        });
        binding.profileGenderMale.setText(R.string.gender_male_short);
        binding.profileGenderFemale.setText(R.string.gender_female_short);
        // Index 0 checks male and any other index checks female. getSelectedPosition gives 0 when
        // the user's gender is not among the choices, and 0 is also used when no gender option
        // came back. For example, with choice values in the order m, f and a stored "f", the index
        // is 1, which checks and highlights female.
        int selectedPosition = gender != null ? getSelectedPosition(gender.getChoices(), user.getGender()) : 0;
        binding.profileGenderGroup.check(selectedPosition == 0 ? R.id.profile_gender_male : R.id.profile_gender_female);
        binding.profileGenderMale.setBackgroundColor(selectedPosition == 0 ? ColorUtils.getColor(R.color.general_accent_color) : Color.TRANSPARENT);
        binding.profileGenderFemale.setBackgroundColor(selectedPosition == 1 ? ColorUtils.getColor(R.color.general_accent_color) : Color.TRANSPARENT);
        // The info button is found by id rather than through the binding. Its dialog only shows an
        // explanation and has a close button that does nothing else.
        findViewById(R.id.profile_gender_info).setOnClickListener(view -> {
            AppDialogs
                    .getInstance()
                    .general(StringUtils.getString(R.string.profile_preferences_gender), StringUtils.getString(R.string.profile_preferences_gender_info))
                    .withPositiveButtonListener(StringUtils.getString(R.string.button_close), null)
                    .show();
        });
    }

    /**
     * A stored height of 0 is treated as unset and starts the stepper at 1.5. The one-element
     * array lets both anonymous listeners change a shared value, because a captured local must be
     * effectively final. Each click moves it by 0.01, so from 1.50 one increment shows "1.51".
     */
    private void addHeight(ProfilePrefsScreenBinding binding, FootbarUser user) {
        double defaultHeight = user.getHeight() != 0 ? user.getHeight() : 1.5;

        final double[] value = {defaultHeight};
        binding.profileHeightIncrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked before the step is added, and the text is rewritten on
                // every click, even when the limit blocks the step.
                if (value[0] < 2.5) {
                    value[0] += 0.01;
                }
                // Formats to two decimals in the default locale. Any comma is turned into a dot so
                // that the text stays readable by Double.parseDouble when validate reads it.
                binding.profileHeight.setText(String
                                .format("%s", String.format("%.2f", value[0]))
                                .replace(",", ".")
                );
            }
        });
        binding.profileHeightDecrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value[0] > 0) {
                    value[0] -= 0.01;
                }
                binding.profileHeight.setText(String
                                .format("%s", String.format("%.2f", value[0]))
                                .replace(",", ".")
                );
            }
        });
        // Shows the starting value before any click. Validate reads this text field, not value[0],
        // so the field is the value that gets sent.
        binding.profileHeight.setText(String
                        .format("%s", String.format(Locale.getDefault(), "%.2f", value[0]))
                        .replace(",", ".")
        );
    }

    /**
     * Works like the height stepper, but starts at 50 when the stored weight is 0, moves in steps
     * of 1 below 300 and above 0, and shows one decimal. For example, a stored 72 shows "72.0",
     * and one increment shows "73.0".
     */
    private void addWeight(ProfilePrefsScreenBinding binding, FootbarUser user) {
        double defaultWeight = user.getWeight() != 0 ? user.getWeight() : 50;
        final double[] value = {defaultWeight};
        binding.profileWeightIncrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value[0] < 300) {
                    value[0] += 1;
                }
                binding.profileWeight.setText(String
                                .format("%s", String.format("%.1f", value[0]))
                                .replace(",", ".")
                );
            }
        });
        binding.profileWeightDecrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value[0] > 0) {
                    value[0] -= 1;
                }
                binding.profileWeight.setText(String
                                .format("%s", String.format("%.1f", value[0]))
                                .replace(",", ".")
                );
            }
        });
        binding.profileWeight.setText(String
                        .format(Locale.getDefault(), "%s", String.format(Locale.getDefault(), "%.1f", value[0]))
                        .replace(",", ".")
        );
    }

    private void addFoot(ProfilePrefsScreenBinding binding, FootbarUser user, UserOption foot) {
        AppCompatRadioButton footRight = binding.profileFootRight;
        AppCompatRadioButton footLeft = binding.profileFootLeft;
        AppCompatRadioButton footBoth = binding.profileFootBoth;
        binding.profileFootGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.profile_foot_right) {
                footRight.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
                footLeft.setBackgroundColor(Color.TRANSPARENT);
                footBoth.setBackgroundColor(Color.TRANSPARENT);
            } else if (checkedId == R.id.profile_foot_left) {
                footRight.setBackgroundColor(Color.TRANSPARENT);
                footLeft.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
                footBoth.setBackgroundColor(Color.TRANSPARENT);
            } else {
                footRight.setBackgroundColor(Color.TRANSPARENT);
                footLeft.setBackgroundColor(Color.TRANSPARENT);
                footBoth.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
            }
        });
        // The choices are expected in the order right, left, both. Index 0 highlights right, 1
        // highlights left, and any other index highlights both.
        int selectedPosition = foot != null ? getSelectedPosition(foot.getChoices(), user.getFavFoot()) : 0;
        if (selectedPosition == 0) {
            footRight.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
            footLeft.setBackgroundColor(Color.TRANSPARENT);
            footBoth.setBackgroundColor(Color.TRANSPARENT);
        } else if (selectedPosition == 1) {
            footRight.setBackgroundColor(Color.TRANSPARENT);
            footLeft.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
            footBoth.setBackgroundColor(Color.TRANSPARENT);
        } else {
            footRight.setBackgroundColor(Color.TRANSPARENT);
            footLeft.setBackgroundColor(Color.TRANSPARENT);
            footBoth.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
        }
        // The button of the stored foot code is checked (the listener then highlights it), so
        // saving sends that code back unless the user picks another.
        String favFoot = user.getFavFoot();
        // Only the codes "r", "l" and "b" check a button. Any other stored value, null included,
        // leaves the group unchecked, and validate then sends "n" unless the user picks a foot.
        int footId = "r".equals(favFoot) ? R.id.profile_foot_right : "l".equals(favFoot) ? R.id.profile_foot_left : "b".equals(favFoot) ? R.id.profile_foot_both : View.NO_ID;
        if (footId != View.NO_ID) {
            binding.profileFootGroup.check(footId);
        }
    }

    private void addPosition(ProfilePrefsScreenBinding binding, FootbarUser user, UserOption favPosition) {
        // The adapter lists the choices' display names in their original order with the first
        // letter upper-cased, so the index from getSelectedPosition points at the matching row.
        // Null choices give an empty spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, getDisplayValues(favPosition != null ? favPosition.getChoices() : null));
        binding.profilePosition.setAdapter(adapter);
        binding.profilePosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the view the spinner shows for its current item, and it is recoloured
                // with the accent on every selection. getChildAt returns null when the spinner has
                // no child view, for example while its list is empty.
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // NOTHING
            }
        });
        // The selection is set in a try block. Any exception is only logged, and the spinner then
        // keeps whatever item it had selected.
        try {
            int selectedPosition = favPosition != null ? getSelectedPosition(favPosition.getChoices(), user.getFavPosition()) : 0;
            binding.profilePosition.setSelection(selectedPosition);
        } catch (Exception error) {
            LogUtils.e(error);
        }
    }

    /**
     * Same wiring as addPosition, but for the age-category spinner, using the user's stored age
     * category to pick the starting row.
     */
    private void addCategory(ProfilePrefsScreenBinding binding, FootbarUser user, UserOption ageCategory) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, getDisplayValues(ageCategory != null ? ageCategory.getChoices() : null));
        binding.profileCategory.setAdapter(adapter);
        binding.profileCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // NOTHING
            }
        });
        try {
            int selectedPosition = ageCategory != null ? getSelectedPosition(ageCategory.getChoices(), user.getAgeCategory()) : 0;
            binding.profileCategory.setSelection(selectedPosition);
        } catch (Exception error) {
            LogUtils.e(error);
        }
    }

    /**
     * With a favourite club id, the id is parsed as an int and the club is fetched. The first
     * result supplies both the logo and the name. With empty results an empty logo string goes to
     * AppImage and the name text is left as it was. With no id, a placeholder label is shown
     * instead.
     */
    private void addTeams(ProfilePrefsScreenBinding binding, FootbarUser user) {
        AppCompatImageView teamIcon = binding.profileTeamIcon;
        AppCompatTextView teamName = binding.favClubName;
        if (user.getFavClubId() != null) {
            int favProfileId = Integer.parseInt(user.getFavClubId());
            new GetFavoriteClubObs(favProfileId, new BaseObs.BaseObsCallback<FavoriteClubResponse>() {
                @Override
                public void onSuccess(FavoriteClubResponse data) {
                    String logo = data.getResults() != null && !data.getResults().isEmpty() ? data.getResults().get(0).getLogo() : "";
                    AppImage.INSTANCE.image(logo, teamIcon, false);
                    if (data.getResults() != null && !data.getResults().isEmpty()) {
                        teamName.setText(data.getResults().get(0).getName());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    AppErrorManager.getInstance().errorManager(error);
                }
            }).start(getOwner());
        } else {
            teamName.setText(R.string.profile_fav_club);
        }
        // setOnClickListener replaces the earlier listener, so the repeated addTeams calls after a
        // search do not stack click handlers.
        teamName.setOnClickListener(view -> {
            // Any result from the club search, whatever its code, reloads the club from the user
            // that DataManager holds at that moment. This happens only while the session is still
            // logged in.
            startActivityForResult(SearchFavClubScreen.getOpenScreen(), (resultcode, data) -> {
                if (DataManager.getInstance().isLogged()) {
                    addTeams(binding, DataManager.getInstance().getUser());
                }
            });
        });
    }

    private void addValidateAction(ProfilePrefsScreenBinding binding, FootbarUser user, UserAction options) {
        binding.buttonValidate.setOnClickListener(view -> {
            // The selections are read when the button is clicked, not when it is wired. Any
            // checked id other than male, including no checked button, maps to GenderType.F.
            int idGender = binding.profileGenderGroup.getCheckedRadioButtonId();
            GenderType selectedGender = idGender == R.id.profile_gender_male ? GenderType.M : GenderType.F;
            String height = Objects.requireNonNull(((TextInputEditText) findViewById(R.id.profile_height)).getText()).toString().replace(",", ".");
            String weight = Objects.requireNonNull(((TextInputEditText) findViewById(R.id.profile_weight)).getText()).toString().replace(",", ".");
            int idFoot = binding.profileFootGroup.getCheckedRadioButtonId();
            String foot = idFoot == R.id.profile_foot_right ? "r" : idFoot == R.id.profile_foot_left ? "l" : idFoot == R.id.profile_foot_both ? "b" : "n";
            // The spinner shows display names, so the selected text is turned back into its option
            // value by getSelectedKey. When the option or its choices are missing, an empty string
            // is sent.
            String position = options != null && options.getFavPosition() != null && options.getFavPosition().getChoices() != null ? getSelectedKey(options.getFavPosition().getChoices(), (String) binding.profilePosition.getSelectedItem()) : "";
            String category = options != null && options.getAgeCategory() != null && options.getAgeCategory().getChoices() != null ? getSelectedKey(options.getAgeCategory().getChoices(), (String) binding.profileCategory.getSelectedItem()) : "";
            // Double.parseDouble throws NumberFormatException on text it cannot parse. The error
            // is reported, nothing in the cached user is changed and no update is sent.
            final double heightValue;
            final double weightValue;
            try {
                heightValue = Double.parseDouble(height);
                weightValue = Double.parseDouble(weight);
            } catch (NumberFormatException error) {
                AppErrorManager.getInstance().errorManager(error);
                return;
            }
            // The user is changed only after both numbers parse, and before the request starts. If
            // the update fails, the object still holds the new values.
            user.setGender(selectedGender.getKey());
            user.setHeight(heightValue);
            user.setWeight(weightValue);
            user.setFavFoot(foot);
            user.setFavPosition(position);
            user.setAgeCategory(category);
            new UserUpdateObs(user, new BaseObs.BaseObsCallback<FootbarUser>() {
                // The loader is taken once for each validate click, when the callback object is
                // created. onStart shows it and onDone closes it.
                final AppLoader loader = AppLoader.getInstance().getLoader();

                @Override
                public void onStart() {
                    loader.show();
                }

                @Override
                public void onDone() {
                    loader.close();
                }

                @Override
                public void onSuccess(FootbarUser data) {
                    // An empty Intent with RESULT_OK tells the calling screen that the save
                    // succeeded, and finish then closes this screen.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable error) {
                    AppErrorManager.getInstance().errorManager(error);
                }
            }).start(getOwner());
        });
    }

    /**
     * Builds spinner labels from the display names in list order, upper-casing only the first
     * letter. A null list gives an empty list, which leaves the spinner empty.
     */
    private List<String> getDisplayValues(List<UserOptionEntries> items) {
        if (items == null) {
            return new ArrayList<>();
        }
        return items
                .stream()
                .map(it -> StringUtils.upperFirstLetter(it.getDisplayName()))
                .collect(Collectors.toList());
    }

    /**
     * Returns the index of the first entry whose value equals the given one. Entries with a null
     * value are skipped, and a null argument never matches. When nothing matches, or the list is
     * null or empty, it returns 0, so the first choice is shown. For example, values a, b, c with
     * "c" give 2, and with "z" they give 0.
     */
    private int getSelectedPosition(List<UserOptionEntries> items, String value) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return IntStream
                .range(0, items.size())
                .filter(i -> {
                    UserOptionEntries it = items.get(i);
                    return it.getValue() != null && it.getValue().equals(value);
                })
                .findFirst()
                .orElse(0);
    }

    /**
     * The reverse of getDisplayValues. It matches the shown label against each display name
     * ignoring case, which is why the upper-cased first letter still matches, and returns that
     * entry's value. Entries with a null name or value are skipped. No match, a null label or an
     * empty list all give "".
     */
    private String getSelectedKey(List<UserOptionEntries> items, String value) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        return items
                .stream()
                .filter(it -> it.getDisplayName() != null && it.getDisplayName().equalsIgnoreCase(value) && it.getValue() != null)
                .map(UserOptionEntries::getValue)
                .findFirst()
                .orElse("");
    }

    /**
     * Tapping the picture opens a dialog that cannot be dismissed by tapping outside it and whose
     * only button is cancel. The show callback supplies the dialog, so each option can dismiss it
     * before starting the picker.
     */
    private void addPickImage(ProfilePrefsScreenBinding binding) {
        binding.profileImage.setOnClickListener(v -> {
            ProfileImageDialogContentBinding child = ProfileImageDialogContentBinding.inflate(getLayoutInflater());
            AppDialogs
                    .getInstance()
                    .general("", "")
                    .withView(child.getRoot())
                    .withCancelable(false)
                    .withPositiveButtonListener(getString(R.string.button_cancel), null)
                    .show(dialog -> {
                        child.photoCamera.setOnClickListener(it -> {
                            dialog.dismissAllowingStateLoss();
                            // Camera and gallery use the same crop settings, a square ratio and a
                            // result of at most 600 by 600. The picked file goes to
                            // addUpdateImage.
                            Picker
                                    .with(getAppActivity())
                                    .withCrop()
                                    .withMaxResultSize(600, 600)
                                    .withRatio(PickerAspectRatio.ONE_ONE)
                                    .withSource(PickerSource.CAMERA)
                                    .start(this::addUpdateImage);
                        });
                        child.photoGalley.setOnClickListener(it -> {
                            dialog.dismissAllowingStateLoss();
                            Picker
                                    .with(getAppActivity())
                                    .withCrop()
                                    .withMaxResultSize(600, 600)
                                    .withRatio(PickerAspectRatio.ONE_ONE)
                                    .withSource(PickerSource.GALLERY)
                                    .start(this::addUpdateImage);
                        });
                    });
        });
    }

    /**
     * Uploads the picked file. onStart clears the picture and shows the progress view, and onDone
     * hides the progress view. Only onSuccess sets a new image, loaded from the URL in the
     * returned user.
     */
    private void addUpdateImage(File imageFile) {
        new UserUpdatePicObs(imageFile, new BaseObs.BaseObsCallback<FootbarUser>(){
            @Override
            public void onStart() {
                getBinding().profileImage.setBackgroundColor(Color.WHITE);
                getBinding().profileImage.setImageDrawable(null);
                getBinding().profileImageLoad.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {
                getBinding().profileImage.setBackgroundColor(Color.WHITE);
                getBinding().profileImageLoad.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(FootbarUser data) {
                AppImage.INSTANCE.image(data.getProfilePicUrl(), getBinding().profileImage, true);
            }

            @Override
            public void onFailure(Throwable error) {
                AppErrorManager.getInstance().errorManager(error);
            }
        }).start(getOwner());
    }
}
