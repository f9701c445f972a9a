/*
 * Fills one session's summary card with its time range, description, position name and an RPE
 * badge, all read from a SessionDetails passed in through the fragment arguments. newInstance
 * stores the object under "EXTRA_SESSION_DETAILS", onBundle reads it back into the field, and
 * onFragmentReady fills the binding from that field. Any missing value is replaced by a default,
 * so every view gets set even when no details arrived.
 */
package com.peltania.gui.fragments.session.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.config.PositionType;
import com.peltania.config.RpeType;
import com.peltania.databinding.SessionDetailsFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.date.AppDate;

import java.text.MessageFormat;
import java.util.Date;

public class SessionDetailsFragment extends BaseFragment<SessionDetailsFragmentBinding, BaseViewModel> {

    /**
     * Restored in onBundle and may stay null when no bundle is delivered; onFragmentReady then
     * falls back to defaults for every field.
     */
    private SessionDetails sessionDetails;

    public static SessionDetailsFragment newInstance(SessionDetails sessionDetails) {
        return (SessionDetailsFragment) new FragmentBridge.Builder(new SessionDetailsFragment())
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build()
                .get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            // The key must match the one written in newInstance, or the field stays null.
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionDetailsFragmentBinding getView(LayoutInflater inflater, ViewGroup parent) {
        return SessionDetailsFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner viewLifecycleOwner) {
        return new BaseViewModel(viewLifecycleOwner);
    }

    @Override
    protected void onFragmentReady(SessionDetailsFragmentBinding binding, BaseViewModel viewModel) {
        // A missing start or stop date falls back to the current time, so with no data the range
        // shows the same minute twice, for example "14:05-14:05".
        Date dateFrom = sessionDetails != null && sessionDetails.getStartDate() != null ? sessionDetails.getStartDate() : new Date();
        Date dateTo = sessionDetails != null && sessionDetails.getStopDate() != null ? sessionDetails.getStopDate() : new Date();
        binding.itemTime.setText(MessageFormat.format("{0}-{1}", AppDate.TIME.fromMilliseconds(dateFrom.getTime(), "HH:mm"), AppDate.TIME.fromMilliseconds(dateTo.getTime(), "HH:mm")));

        String description = sessionDetails != null && sessionDetails.getDescription() != null ? sessionDetails.getDescription() : "";
        binding.itemDescription.setText(description);

        String position = sessionDetails != null && sessionDetails.getPosition() != null ? sessionDetails.getPosition() : "";
        binding.itemPosition.setText(PositionType.getDisplayName(position));

        // Without details the RPE is 0, and that value still drives the colour, label and icon
        // lookups. The card background uses the RPE colour at alpha 0.07, a faint tint, while the
        // label text uses the same colour at full strength.
        int rpe = sessionDetails != null ? sessionDetails.getRpe() : 0;
        binding.itemRpBg.setCardBackgroundColor(ColorUtils.setAlphaComponent(RpeType.getColor(rpe), 0.07f));
        binding.itemRpLabel.setText(RpeType.getLabel(rpe));
        binding.itemRpLabel.setTextColor(RpeType.getColor(rpe));
        binding.itemRpIcon.setText(RpeType.getIcon(rpe));
    }
}
