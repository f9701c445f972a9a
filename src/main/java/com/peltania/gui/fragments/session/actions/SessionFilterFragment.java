/*
 * Shows a bottom sheet where the user picks a month and a year to filter sessions by, then reports
 * the choice to a registered IOnSessionFilterSelected. setupDialog inflates and binds the layout.
 * It then gives each chip group a listener that turns the checked chip into a value in
 * monthSelected or yearSelected, and pre-checks the chips that match the filter stored in
 * AppPreferences. Validate passes the month as a Calendar month constant and the year as a number
 * read from years_array, with -1 for any part left unchosen, and then closes the sheet; back calls
 * onCancel and closes it. The callback has to be set through setOnCallback before a button is
 * tapped, otherwise the choice is not reported.
 */
package com.peltania.gui.fragments.session.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.preferences.AppPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Calendar;

/**
 *  We allow user to filter his launched training by specifying month and year of launching
 *  We display a bottom sheet containing month and year chips and two buttons (back and validate)
*/
public class SessionFilterFragment extends BottomSheetDialogFragment {

    /** ATTRIBUTES **/
    @BindView(R.id.sessions_filter_months_group) ChipGroup sessionsFilterMonthsGroup;
    @BindView(R.id.sessions_filter_years_group) ChipGroup sessionsFilterYearsGroup;
    @BindView(R.id.button_validate) AppCompatButton buttonValidate;
    @BindView(R.id.button_back) AppCompatButton buttonBack;
    /**
     * Set through setOnCallback; while it is null, both buttons only dismiss the sheet.
     */
    private IOnSessionFilterSelected iOnSessionFilterSelected;

    /** We use a final variable so we can change it's content but don't have to create a new one because it's an array **/
    private final int[] monthSelected = {-1};
    /**
     * Holds a position among the year chips and in years_array (0, 1 or 2), not a calendar year,
     * with -1 for none; monthSelected instead holds a Calendar month constant from 0 to 11, or -1.
     */
    private final int[] yearSelected = {-1};

    /** CREATION **/
    public static SessionFilterFragment newInstance() {
        // No arguments are needed, because the initial selection is read from AppPreferences when
        // the dialog is set up.
        return new SessionFilterFragment();
    }

    public SessionFilterFragment() {}

    /** LIFE-CYCLE **/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet theme has to be in place before the dialog is built, so it is set in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogSheetTheme);
    }

    /** INIT **/
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        final View parent = View.inflate(getContext(), R.layout.sessions_filter_fragment, null);
        // Binding comes first because each helper below reads the bound chip groups or buttons.
        ButterKnife.bind(this, parent);

        addMonthSelection();
        addYearSelection();
        addValidateAction();
        addBackAction();

        final Drawable backgroundWrapped = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.dialog_sheet_round_background));
        DrawableCompat.setTint(backgroundWrapped, ColorUtils.getColor(R.color.general_dialogs_background));
        parent.findViewById(R.id.dialog_parent).setBackground(backgroundWrapped);

        dialog.setContentView(parent);

        /** ASSIGN PEEK HEIGHT **/
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, on the first layout; the peek height then equals the content height,
                // so the collapsed sheet shows all of it.
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) parent.getParent()).getLayoutParams();
                final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if( behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) behavior).setPeekHeight(parent.getHeight());
                }
            }
        });

        // The window background is made transparent so that only the rounded, tinted sheet
        // background shows, and the navigation bar takes the app colour; both steps are skipped
        // when the dialog has no window.
        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setNavigationBarColor(ColorUtils.getColor(R.color.colorNavigationBar));
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Adds the fragment in a transaction committed with state loss allowed; failures are
        // reported to AppExceptionManager rather than thrown.
        try {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception exception) {
            AppExceptionManager.getInstance().sendException(exception);
        }
    }

    /** HELPERS **/
    public void setOnCallback(IOnSessionFilterSelected iOnSessionFilterSelected) {
        this.iOnSessionFilterSelected = iOnSessionFilterSelected;
    }

    private void addMonthSelection() {
        // Each checked chip id maps to a Calendar month constant, so January gives 0 and December
        // gives 11, which is the form that onValidate receives.
        getSessionsFilterMonthsGroup().setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {

                // A checkedId matching no chip, such as when the check is cleared, resets the
                // month value to -1.
                switch (checkedId) {
                    case R.id.month_january: {
                        monthSelected[0] = Calendar.JANUARY;
                        break;
                    }
                    case R.id.month_february: {
                        monthSelected[0] = Calendar.FEBRUARY;
                        break;
                    }
                    case R.id.month_march: {
                        monthSelected[0] = Calendar.MARCH;
                        break;
                    }
                    case R.id.month_april: {
                        monthSelected[0] = Calendar.APRIL;
                        break;
                    }
                    case R.id.month_may: {
                        monthSelected[0] = Calendar.MAY;
                        break;
                    }
                    case R.id.month_june: {
                        monthSelected[0] = Calendar.JUNE;
                        break;
                    }
                    case R.id.month_july: {
                        monthSelected[0] = Calendar.JULY;
                        break;
                    }
                    case R.id.month_august: {
                        monthSelected[0] = Calendar.AUGUST;
                        break;
                    }
                    case R.id.month_september: {
                        monthSelected[0] = Calendar.SEPTEMBER;
                        break;
                    }
                    case R.id.month_october: {
                        monthSelected[0] = Calendar.OCTOBER;
                        break;
                    }
                    case R.id.month_november: {
                        monthSelected[0] = Calendar.NOVEMBER;
                        break;
                    }
                    case R.id.month_december: {
                        monthSelected[0] = Calendar.DECEMBER;
                        break;
                    }
                    default: {
                        monthSelected[0] = -1;
                        break;
                    }
                }
            }
        });

        // The listener is set above first, so checking a chip here runs it and fills monthSelected
        // with the stored month. Chips are found by position, so the group's first twelve children
        // must be the months from January to December. For example, a stored time in March gives
        // Calendar.MONTH 2, so child 2 is checked.
        final Long sessionsFilter = AppPreferences.getInstance().getSessionsFilter();
        // -1 means no filter is stored; any other value is read as a time in milliseconds.
        if(sessionsFilter != -1) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AppPreferences.getInstance().getSessionsFilter());

            switch (calendar.get(Calendar.MONTH)) {
                case Calendar.JANUARY: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(0)).setChecked(true);
                    break;
                }
                case Calendar.FEBRUARY: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(1)).setChecked(true);
                    break;
                }
                case Calendar.MARCH: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(2)).setChecked(true);
                    break;
                }
                case Calendar.APRIL: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(3)).setChecked(true);
                    break;
                }
                case Calendar.MAY: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(4)).setChecked(true);
                    break;
                }
                case Calendar.JUNE: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(5)).setChecked(true);
                    break;
                }
                case Calendar.JULY: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(6)).setChecked(true);
                    break;
                }
                case Calendar.AUGUST: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(7)).setChecked(true);
                    break;
                }
                case Calendar.SEPTEMBER: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(8)).setChecked(true);
                    break;
                }
                case Calendar.OCTOBER: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(9)).setChecked(true);
                    break;
                }
                case Calendar.NOVEMBER: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(10)).setChecked(true);
                    break;
                }
                case Calendar.DECEMBER: {
                    ((Chip) getSessionsFilterMonthsGroup().getChildAt(11)).setChecked(true);
                    break;
                }
            }
        } else {
            // With no stored filter no month chip is checked, and monthSelected stays -1.
            getSessionsFilterMonthsGroup().clearCheck();
        }
    }

    private void addYearSelection() {
        getSessionsFilterYearsGroup().setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {

                // Chip ids map to positions 0 to 2 rather than to year numbers; the validate
                // action turns the position into a year through years_array.
                switch (checkedId) {
                    case R.id.year_2020: {
                        yearSelected[0] = 0;
                        break;
                    }
                    case R.id.year_2019: {
                        yearSelected[0] = 1;
                        break;
                    }
                    case R.id.year_2018: {
                        yearSelected[0] = 2;
                        break;
                    }
                    default: {
                        yearSelected[0] = -1;
                        break;
                    }
                }
            }
        });


        final Long sessionsFilter = AppPreferences.getInstance().getSessionsFilter();
        // As with months, the listener above runs when a chip is checked here. A stored year other
        // than 2020, 2019 or 2018 matches no case, so no year chip is checked and yearSelected
        // stays -1.
        if(sessionsFilter != -1) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AppPreferences.getInstance().getSessionsFilter());

            switch (calendar.get(Calendar.YEAR)) {
                case 2020: {
                    ((Chip) getSessionsFilterYearsGroup().getChildAt(0)).setChecked(true);
                    break;
                }
                case 2019: {
                    ((Chip) getSessionsFilterYearsGroup().getChildAt(1)).setChecked(true);
                    break;
                }
                case 2018: {
                    ((Chip) getSessionsFilterYearsGroup().getChildAt(2)).setChecked(true);
                    break;
                }
            }
        } else {
            getSessionsFilterYearsGroup().clearCheck();
        }
    }

    private void addValidateAction() {
        getButtonValidate().setOnClickListener(view -> {
            final String[] yearsAvailable = getResources().getStringArray(R.array.years_array);
            if(getIOnSessionFilterSelected() != null) {
                // Example: with the second year chip checked, yearSelected[0] is 1 and the year
                // sent is years_array[1] parsed as an int, so the array must list the years in the
                // same order as the chips. An unset year sends -1 without reading the array.
                getIOnSessionFilterSelected().onValidate(getMonthSelected()[0], getYearSelected()[0] != -1 ? Integer.parseInt(yearsAvailable[getYearSelected()[0]]) : -1);
            }
            // The sheet closes whether or not a callback is set.
            dismissAllowingStateLoss();
        });
    }

    private void addBackAction() {
        getButtonBack().setOnClickListener(view -> {
            // This fragment only reads AppPreferences; onValidate and onCancel are its only
            // outputs.
            if(getIOnSessionFilterSelected() != null) {
                getIOnSessionFilterSelected().onCancel();
            }
            dismissAllowingStateLoss();
        });
    }

    /** GETTERS **/
    private ChipGroup getSessionsFilterMonthsGroup() {
        return sessionsFilterMonthsGroup;
    }
    private ChipGroup getSessionsFilterYearsGroup() {
        return sessionsFilterYearsGroup;
    }
    private AppCompatButton getButtonValidate() {
        return buttonValidate;
    }
    private AppCompatButton getButtonBack() {
        return buttonBack;
    }
    private IOnSessionFilterSelected getIOnSessionFilterSelected() {
        return iOnSessionFilterSelected;
    }
    private int[] getMonthSelected() {
        return monthSelected;
    }
    private int[] getYearSelected() {
        return yearSelected;
    }

    /** INNER ACTIONS **/
    public interface IOnSessionFilterSelected {
        void onValidate(int month, int year);
        void onCancel();
    }

}
