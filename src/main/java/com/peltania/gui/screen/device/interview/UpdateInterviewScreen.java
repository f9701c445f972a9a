/*
 * Opens an existing interview by id for editing. It loads the interview from the server behind a
 * loader dialog, then enables the save button, builds the session-type spinner and binds the save
 * action. A response without an interview id closes the screen. As with the create screen, back
 * presses are swallowed and the display is kept on, so the form is built only after the load
 * succeeds.
 */
package com.peltania.gui.screen.device.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.databinding.TrackerInterviewScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Interview;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.InterviewDetailsObs;
import com.peltania.utils.bridge.ActivityBridge;

import java.util.List;
import java.util.Optional;

public class UpdateInterviewScreen extends BaseInterviewScreen<TrackerInterviewScreenBinding, BaseViewModel> {

    /**
     * Read from the launch extras; if the extra is missing, getInt returns 0 and that id is
     * requested.
     */
    private int interviewId;

    /**
     * The extra key must match the one read in onBundle.
     */
    public static void openScreen(int interviewId) {
        final Intent intent = new Intent(getIntentContext(), UpdateInterviewScreen.class);
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_INTERVIEW_ID", interviewId)
                .build().get()
        );
    }

    public static Intent getOpenScreen(int interviewId) {
        final Intent intent = new Intent(getIntentContext(), UpdateInterviewScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_INTERVIEW_ID", interviewId)
                .build().get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the display stays on for the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            this.interviewId = bundle.getInt("EXTRA_INTERVIEW_ID");
        }
    }

    @Override
    protected TrackerInterviewScreenBinding getView(LayoutInflater layoutInflater) {
        return TrackerInterviewScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(TrackerInterviewScreenBinding binding, BaseViewModel baseViewModel) {
        addInterviewUpdateHandler(binding, interviewId);
        // An enabled callback with an empty body consumes every back press, so closing relies on
        // finish() elsewhere.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // User cannot go back.
            }
        });
    }

    private void addInterviewUpdateHandler(
            TrackerInterviewScreenBinding binding, int interviewId
    ) {
        // The request is started from the loader's callback. onDone hides both the screen loader
        // and the loader dialog whether the call succeeds or fails.
        addShowLoader(
                getString(R.string.general_load_message),
                dialog -> new InterviewDetailsObs(interviewId, new BaseObs.BaseObsCallback<Interview>() {

                    @Override
                    public void onStart() {
                        onShowLoad();
                    }

                    @Override
                    public void onDone() {
                        onHideLoad();
                        addHideLoader();
                    }

                    @Override
                    public void onSuccess(Interview response) {
                        // When the id is null, the screen closes through the finish() branch.
                        Optional.ofNullable(
                                response.getInterviewId()
                        ).ifPresentOrElse(integer -> {
                                    // The button starts enabled with a full bar because nothing
                                    // needs downloading here. addSaveAction is bound now and again
                                    // on each spinner selection.
                                    binding.itemMainAction.setEnabled(true);
                                    binding.itemMainAction.setProgress(100);
                                    binding.itemMainAction.setMaxProgress(100);
                                    binding.itemMainAction.setText(getString(R.string.button_save));

                                    addGameType(binding, response);
                                    addSaveAction(binding, response);
                                },
                                UpdateInterviewScreen.this::finish
                        );
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures are passed to the shared error manager; the screen stays open
                        // with no form built.
                        AppErrorManager.getInstance().errorManager(t);
                    }
                }).start(getOwner())
        );
    }


    /**
     * Same spinner setup as the create screen: each selection rebuilds every section for the
     * chosen type and rebinds saving. It is preselected from the stored session type, or from "--"
     * when that is null.
     */
    private void addGameType(@NonNull TrackerInterviewScreenBinding binding, @NonNull Interview interview) {
        final AppCompatSpinner spinner = binding.itemSession.itemSessionSpinner;

        final List<String> menuItems = GameType.Companion.getValues();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, menuItems);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional.ofNullable(parent.getChildAt(0))
                        .filter(child -> child instanceof TextView)
                        .map(child -> (TextView) child)
                        .ifPresent(child -> child.setTextColor(ColorUtils.getColor(R.color.general_accent_color)));

                final String selectedItem = GameType.Companion.getKey(menuItems.get(position));

                addDateAndTime(binding, interview, selectedItem);
                addPosition(binding, interview, selectedItem);
                addTitle(binding, interview, selectedItem);

                addScore(binding, interview, selectedItem);
                addComment(binding, interview, selectedItem);
                addGoalsAndAssists(binding, interview, selectedItem);
                addPhoto(binding, interview, selectedItem);
                addDifficulty(binding, interview, selectedItem);
                addPros(binding, interview, selectedItem);
                addSaveAction(binding, interview);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // getPosition returns -1 for a label that is not in the list, and then the spinner keeps
        // its default selection.
        int selectPosition = adapter.getPosition(
                GameType.Companion.getValue(
                        interview.getSessionType() != null ? interview.getSessionType() : "--"
                )
        );
        if (selectPosition >= 0) {
            spinner.setSelection(selectPosition);
        }

        // Display the session type selector
        binding.itemSession.getRoot().setVisibility(View.VISIBLE);
    }
}
