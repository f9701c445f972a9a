/*
 * Lets the user set a numeric target for one statistic over a chosen period and submits it to the
 * server as an ObjectiveCreate. openScreen packs the stat as JSON into the intent. onBundle parses
 * it back into the stat field, and onCreate builds every view from that field, so stat must
 * already be set when the GUI methods run. addStatInfo picks the unit hint, keyboard type and
 * input filter for the stat type, and keeps the validate button enabled only while the field has
 * text. The click handler reads the checked period, converts the typed value and starts
 * ObjectiveCreateObserver. On success it posts the result to the app bus and returns to
 * MainScreen.
 */
package com.peltania.gui.screens.objectives;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.server.StatsType;
import com.peltania.databinding.ObjectiveAddScreenBinding;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.screens.main.MainScreen;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.ObjectiveCreate;
import com.peltania.logic.models.local.WorkedStatItem;
import com.peltania.logic.observers.api.ObjectiveCreateObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* ************************************************************************** */
/* * Add objective screen.                                                  * */
/* ************************************************************************** */
public class ObjectiveAddScreen extends BaseScreen {

    /**
     * Key shared by openScreen and onBundle; if the two sides differ, stat is never filled in.
     */
    private static final String EXTRA_STAT = "EXTRA_STAT";

    private ObjectiveAddScreenBinding binding;
    /**
     * Filled only by onBundle; addTitle, addStatInfo and the click handler use it with no null
     * check.
     */
    private WorkedStatItem stat;

    /************************************* OPEN SCREEN ************************************************/

    /**
     * open the add objective screen for the given stat
     *
     * @param stat stat for which the objective is created
     */
    public static void openScreen(WorkedStatItem stat) {
        // create intent
        Intent intent = new Intent(AppApplication.getInstance(), ObjectiveAddScreen.class);
        // The activity is started from the application context rather than from an activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The stat travels as a JSON string, which onBundle parses with the same AppGson instance.
        intent.putExtra(EXTRA_STAT, AppGson.getInstance().objectToJson(stat));
        AppApplication.getInstance().startActivity(intent);
    }

    /************************************* LIFE CYCLE METHODS ************************************************/

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // get stat result
            String json = bundle.getString(EXTRA_STAT);
            stat = AppGson.getInstance().getGson().fromJson(json, WorkedStatItem.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize binding
        binding = ObjectiveAddScreenBinding.inflate(getLayoutInflater());
        // The content view must be set before addInitActionBar, because findViewById looks up the
        // toolbar inside it.
        setContentView(getBinding().getRoot());

        // init method for action bar
        addInitActionBar();
        // init method for title
        addTitle();
        // init method for stat data
        addStatInfo();
        // add validate button
        addValidate();
    }

    /************************************* GUI METHODS ************************************************/

    /**
     * method for initialize action bar appearance
     */
    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    /**
     * method for add title to screen
     */
    private void addTitle() {
        getBinding().itemTitle.setText(getStat().getStatsType().getString());
    }

    /**
     * method for add specific stat information
     */
    private void addStatInfo() {
        // set stat image icon
        getBinding().itemImage.setImageResource(getStat().getStatsType().getIcon());

        // set label
        getBinding().itemLabel.setText(getObjectiveTarget(getStat()));

        // set hint
        String hint = getStat().getStatsType().getString();
        // Distance and the two speed types accept decimals and add a unit to the hint; every other
        // type is whole-number only. Types are matched by their getType strings.
        if (getStat().getStatsType().getType().equals(StatsType.distance.getType())) {
            hint += " (" + getString(R.string.unit_km) + ")";
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            getBinding().itemInputValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});
        } else if (getStat().getStatsType().getType().equals(StatsType.shot_speed.getType())) {
            hint += " (" + getString(R.string.unit_km_hour) + ")";
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            getBinding().itemInputValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});
        } else if (getStat().getStatsType().getType().equals(StatsType.sprint_speed.getType())) {
            hint += " (" + getString(R.string.unit_km_hour) + ")";
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            getBinding().itemInputValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});
        } else {
            // Whole-number types share the same filter, but their input type lacks the decimal
            // flag, so the number keyboard is not asked for a dot.
            getBinding().itemInputValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});
            getBinding().itemInputValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        getBinding().itemInputValueLayout.setHint(hint);
        // add listener for text change
        getBinding().itemInputValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // default override
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // default override
            }

            @Override
            public void afterTextChanged(Editable s) {
                // check if num start with 0
                if (s.toString().startsWith("0")) {
                    // A value starting with 0, such as "0" or "0.5", is wiped at once. Clearing
                    // edits the text again, so this watcher runs a second time with the now-empty
                    // field.
                    getBinding().itemInputValue.getText().clear();
                }
                // change alpha of button
                getBinding().itemValidate.setEnabled(!TextUtils.isEmpty(s.toString()));
                // Empty text disables the button and dims it to half opacity. Any other text
                // enables it, even text that later fails to parse.
                getBinding().itemValidate.setAlpha(TextUtils.isEmpty(s.toString()) ? 0.5f : 1f);
            }
        });
    }

    /**
     * method for get objective target based on stat type
     *
     * @param item work stat instance
     * @return objective target string
     */
    private String getObjectiveTarget(WorkedStatItem item) {
        // Compares the enum constants themselves; any stat type not listed gets an empty label.
        if (item.getStatsType().equals(StatsType.sessions)) {
            return getString(R.string.objectives_create_sessions);
        } else if (item.getStatsType().equals(StatsType.distance)) {
            return getString(R.string.objectives_create_distance);
        } else if (item.getStatsType().equals(StatsType.pass_count)) {
            return getString(R.string.objectives_create_passes);
        } else if (item.getStatsType().equals(StatsType.shot_count)) {
            return getString(R.string.objectives_create_shots);
        } else if (item.getStatsType().equals(StatsType.shot_speed)) {
            return getString(R.string.objectives_create_max_shot);
        } else if (item.getStatsType().equals(StatsType.sprint_count)) {
            return getString(R.string.objectives_create_sprints);
        } else if (item.getStatsType().equals(StatsType.sprint_speed)) {
            return getString(R.string.objectives_create_max_sprint);
        }
        // default return
        return "";
    }

    /**
     * method for add validate button
     */
    private void addValidate() {
        // validate button
        getBinding().itemValidate.setEnabled(!TextUtils.isEmpty(Objects.requireNonNull(getBinding().itemInputValue.getText()).toString()));
        // Sets the starting state the same way as the watcher, which only fires on later edits; an
        // empty field starts the button disabled.
        getBinding().itemValidate.setAlpha(TextUtils.isEmpty(Objects.requireNonNull(getBinding().itemInputValue.getText()).toString()) ? 0.5f : 1f);
        getBinding().itemValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get objective period
                int objectivePeriod = 7;
                // The period is 7, 30, 90 or 365, tested in that order; if no control is checked
                // it stays at 7.
                if (getBinding().itemPeriodWeek.isChecked()) {
                    objectivePeriod = 7;
                } else if (getBinding().itemPeriodMonth.isChecked()) {
                    objectivePeriod = 30;
                } else if (getBinding().itemPeriodTrimester.isChecked()) {
                    objectivePeriod = 90;
                } else if (getBinding().itemPeriodYear.isChecked()) {
                    objectivePeriod = 365;
                }

                // get objective key and target
                String objectiveKey = getStat().getStatsType().getAttribute();
                float objectiveTarget;
                try {
                    // Text such as "." passes the enabled check but fails parsing, and the click
                    // then sends nothing. Comparing getAttribute keys, distance is multiplied by
                    // 1000 (2.5 becomes 2500) and speeds are divided by 3.6 (36 becomes 10). That
                    // division is done in double and narrowed back to float by the compound
                    // assignment.
                    objectiveTarget = Float.parseFloat(getBinding().itemInputValue.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // not a number, nothing to submit
                    return;
                }
                // check type
                if (objectiveKey.equals(StatsType.distance.getAttribute())) {
                    // change to meters
                    objectiveTarget *= 1000;
                } else if (objectiveKey.equals(StatsType.shot_speed.getAttribute()) || objectiveKey.equals(StatsType.sprint_speed.getAttribute())) {
                    // change to m/s
                    objectiveTarget /= 3.6;
                }
                // create objective
                ObjectiveCreate objective = new ObjectiveCreate(objectivePeriod, objectiveKey, objectiveTarget);
                // add objective creation
                new ObjectiveCreateObserver(objective, new UserInterfaceCallback<ObjectiveCreate>() {
                    @Override
                    public void onLoadStart() {
                        // default override
                    }

                    @Override
                    public void onLoadDone() {
                        // default override
                    }

                    // Hands the created objective to bus subscribers before MainScreen is brought
                    // back.
                    @Override
                    public void onSuccess(ObjectiveCreate data) {
                        // post to bus
                        AppBusProvider.getInstance().postObject(data);
                        // open main screen
                        Intent intent = new Intent(ObjectiveAddScreen.this, MainScreen.class);
                        // These flags ask Android to reuse a MainScreen instance already in the
                        // task and close whatever sits above it, instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }

                    // The typed value stays in the field, so the user can press validate again.
                    @Override
                    public void onFailure(Throwable throwable) {
                        // show generic error
                        onShowError(throwable);
                    }
                }).startObserver(ObjectiveAddScreen.this);
            }
        });
    }

    /************************************* GETTER METHODS ************************************************/

    private WorkedStatItem getStat() {
        return stat;
    }

    private ObjectiveAddScreenBinding getBinding() {
        return binding;
    }

    /************************************* INNER CLASSES ************************************************/

    private static class DecimalDigitsInputFilter implements InputFilter {

        private final Pattern pattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // Both limits are reduced by one because filter tests the text before the edit. With
            // (5, 1): "1234" matches, so a fifth digit is accepted, but "12345" fails, so a sixth
            // is refused. "12." matches, so "12.3" can be typed; "12.3" then fails, so no further
            // decimals are accepted.
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // create result
            Matcher matcher = pattern.matcher(dest);
            // check if pattern match
            if (!matcher.matches()) {
                // An empty string drops the inserted text and null keeps it unchanged, as the
                // InputFilter contract defines. The decision looks only at dest, not at source or
                // the edit position.
                return "";
            } else {
                // default return
                return null;
            }
        }

    }
}
