/*
 * Lets the user set a target for one stat over a chosen period and sends it as a new objective.
 * The stat arrives as a Parcelable extra read in onBundle. onScreenReady then titles the toolbar,
 * shows the stat's icon and prompt, configures the numeric input and wires the validate button. On
 * click, the typed value is converted to metres or metres per second where needed and posted
 * through ObjectiveCreateObs. On success the created body is broadcast on the app bus and
 * MainScreen is brought back to the front.
 */
package com.peltania.gui.screen.objectives;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.databinding.ObjectiveAddScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.screen.MainScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ObjectiveCreate;
import com.peltania.logic.models.local.WorkedStatItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.ObjectiveCreateObs;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.bus.AppBusProvider;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ObjectiveAddScreen extends BaseScreen<ObjectiveAddScreenBinding, BaseViewModel> {

    private WorkedStatItem stat;

    /**
     * The stat travels as an extra rather than a static field, so it must be Parcelable for
     * getParcelable to read it back.
     */
    public static void openScreen(WorkedStatItem stat) {
        Intent intent = new Intent(getIntentContext(), ObjectiveAddScreen.class);
        getIntentContext().startActivity(
                new ActivityBridge.Builder(getIntentContext(), intent)
                        .addExtra("EXTRA_STAT", stat)
                        .build().get());
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            // onScreenReady dereferences stat, so this screen must be opened through openScreen
            // with EXTRA_STAT set.
            stat = bundle.getParcelable("EXTRA_STAT");
        }
    }

    @Override
    protected ObjectiveAddScreenBinding getView(LayoutInflater inflater) {
        return ObjectiveAddScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ObjectiveAddScreenBinding binding, BaseViewModel baseViewModel) {
        addActionBar(binding.toolbarApp.toolbar, stat.getStatsType().getString());
        addStatInfo(binding, stat);
        addValidate(binding, stat);
    }

    /**
     * Picks the hint unit and keyboard per stat type. Distance gets km, both speeds get km/h, and
     * these three get a decimal keyboard. Every other type gets a digits-only keyboard with no
     * unit.
     */
    private void addStatInfo(ObjectiveAddScreenBinding binding, WorkedStatItem stat) {
        StatsType statsType = stat.getStatsType();
        binding.itemImage.setImageResource(statsType.getIcon());
        binding.itemLabel.setText(getObjectiveTarget(stat));

        String key = statsType.getKey();
        String hint = statsType.getString();
        if (key.equals(StatsType.DISTANCE.getKey())) {
            hint += " (" + getString(R.string.unit_km) + ")";
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            getBinding().itemInputValue.setFilters(new InputFilter[]{new ObjectiveAddScreen.DecimalDigitsInputFilter(5, 1)});
        } else if (key.equals(StatsType.SHOT_SPEED.getKey())) {
            hint += " (" + getString(R.string.unit_km_hour) + ")";
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            getBinding().itemInputValue.setFilters(new InputFilter[]{new ObjectiveAddScreen.DecimalDigitsInputFilter(5, 1)});
        } else if (key.equals(StatsType.SPRINT_SPEED.getKey())) {
            hint += " (" + getString(R.string.unit_km_hour) + ")";
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            getBinding().itemInputValue.setFilters(new InputFilter[]{new ObjectiveAddScreen.DecimalDigitsInputFilter(5, 1)});
        } else {
            // The filter matches the one in the other branches, so only the keyboard differs here,
            // allowing digits alone.
            getBinding().itemInputValue.setFilters(new InputFilter[]{new ObjectiveAddScreen.DecimalDigitsInputFilter(5, 1)});
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER);

        }
        // The hint is the stat name plus the unit suffix added above, or the bare name for
        // count-like types.
        getBinding().itemInputValueLayout.setHint(hint);

        getBinding().itemInputValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text beginning with 0 is wiped, so values such as 0 or 0.5 cannot be
                // entered. The clear fires this watcher again with empty text, which disables the
                // button.
                if (s.toString().startsWith("0")) {
                    Objects.requireNonNull(getBinding().itemInputValue.getText()).clear();
                }
                // The button is usable only while the field holds text, and is dimmed to half
                // opacity otherwise.
                getBinding().itemValidate.setEnabled(!TextUtils.isEmpty(s.toString()));
                getBinding().itemValidate.setAlpha(!TextUtils.isEmpty(s.toString()) ? 1f : 0.5f);
            }
        });
    }

    /**
     * Maps each of the seven stat types offered by ObjectivesScreen to its prompt string; any
     * other type yields an empty label.
     */
    private String getObjectiveTarget(WorkedStatItem stat) {
        if (stat.getStatsType().equals(StatsType.SESSIONS)) {
            return getString(R.string.objectives_create_sessions);
        } else {
            if (stat.getStatsType().equals(StatsType.DISTANCE)) {
                return getString(R.string.objectives_create_distance);
            } else {
                if (stat.getStatsType().equals(StatsType.PASS_COUNT)) {
                    return getString(R.string.objectives_create_passes);
                } else {
                    if (stat.getStatsType().equals(StatsType.SHOT_COUNT)) {
                        return getString(R.string.objectives_create_shots);
                    } else {
                        if (stat.getStatsType().equals(StatsType.SHOT_SPEED)) {
                            return getString(R.string.objectives_create_max_shot);
                        } else {
                            if (stat.getStatsType().equals(StatsType.SPRINT_COUNT)) {
                                return getString(R.string.objectives_create_sprints);
                            } else {
                                if (stat.getStatsType().equals(StatsType.SPRINT_SPEED)) {
                                    return getString(R.string.objectives_create_max_sprint);
                                } else {
                                    return "";
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void addValidate(ObjectiveAddScreenBinding binding, WorkedStatItem stat) {
        // Sets the initial button state to match the field, since the watcher only runs on later
        // edits.
        binding.itemValidate.setEnabled(!TextUtils.isEmpty(Objects.requireNonNull(getBinding().itemInputValue.getText()).toString()));
        binding.itemValidate.setAlpha(!TextUtils.isEmpty(Objects.requireNonNull(getBinding().itemInputValue.getText()).toString()) ? 1f : 0.5f);

        binding.itemValidate.setOnClickListener(view -> {
            // Defaults to a week when no period option is checked; the four options map to 7, 30,
            // 90 and 365 days.
            int period = 7;
            if (getBinding().itemPeriodWeek.isChecked()) {
                period = 7;
            } else if (getBinding().itemPeriodMonth.isChecked()) {
                period = 30;
            } else if (getBinding().itemPeriodTrimester.isChecked()) {
                period = 90;
            } else if (getBinding().itemPeriodYear.isChecked()) {
                period = 365;
            }
            String attr = stat.getStatsType().getAttribute();
            float target;
            // Text that is not a valid float, such as a lone '.' or '-', ends the click silently
            // and no request is sent.
            try {
                target = Float.parseFloat(getBinding().itemInputValue.getText().toString().trim());
            } catch (NumberFormatException e) {
                return;
            }
            // Entered km and km/h are converted to m and m/s
            if (attr.equals(StatsType.DISTANCE.getAttribute())) {
                // For example, 2.5 km becomes 2500 m, and 36 km/h divided by 3.6 gives 10 m/s.
                // Counts and sessions are sent as typed.
                target = (target * 1000);
            } else if (attr.equals(StatsType.SHOT_SPEED.getAttribute()) || attr.equals(StatsType.SPRINT_SPEED.getAttribute())) {
                target = (float) (target / 3.6);
            }
            ObjectiveCreate body = new ObjectiveCreate(period, attr, target);
            new ObjectiveCreateObs(body, new BaseObs.BaseObsCallback<ObjectiveCreate>() {
                @Override
                public void onDone() {
                    // The body is posted on the app bus before navigating, so listeners receive
                    // the new objective. CLEAR_TOP then closes the activities stacked above an
                    // existing MainScreen.
                    AppBusProvider.Companion.getInstance().postObject(body);
                    Intent intent = new Intent(ObjectiveAddScreen.this, MainScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Failures go to the shared error manager and this screen stays open.
                    AppErrorManager.getInstance().errorManager(throwable);
                }
            }).start(getOwner());
        });
    }

    /**
     * Accepts or rejects each edit by testing the text already in the field, not the text being
     * inserted. Returning an empty string drops the incoming characters, and null keeps them.
     */
    private static class DecimalDigitsInputFilter implements InputFilter {

        private final Pattern pattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With (5, 1) the pattern allows up to 4 digits, optionally followed by a dot with no
            // further digits, or the empty string, or a lone dot.
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Because dest is checked before the edit applies, one character beyond the pattern
            // gets through. Dest "1234" matches, so a fifth digit is kept, while dest "12345"
            // fails and further typing is dropped.
            Matcher matcher = pattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
