/*
 * Wires the five @BindView fields of ProfileShareScreen to views found under a given root, which
 * defaults to the window's decor view, and clears them again on unbind. Each lookup throws if its
 * id is missing or the view has the wrong type, and the error names the field.
 */
package com.peltania.gui.screens.profile.share;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileShareScreen_ViewBinding implements Unbinder
{
    private ProfileShareScreen target;

    public ProfileShareScreen_ViewBinding(ProfileShareScreen target)
    {
        // The decor view covers the whole window, so the ids are searched in everything
        // setContentView inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileShareScreen_ViewBinding(ProfileShareScreen target, View source)
    {
        this.target = target;

        target.itemClubIcon = Utils.findRequiredViewAsType(source, R.id.item_club_icon, "field 'itemClubIcon'", AppCompatImageView.class);
        target.itemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'itemLogo'", AppCompatImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        target.shareRadioGroup = Utils.findRequiredViewAsType(source, R.id.share_radio_group, "field 'shareRadioGroup'", RadioGroup.class);
        target.validateButton = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'validateButton'", AppCompatButton.class);
    }

    @Override
    public void unbind()
    {
        ProfileShareScreen target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemClubIcon = null;
        target.itemLogo = null;
        target.itemName = null;
        target.shareRadioGroup = null;
        target.validateButton = null;
    }
}
