/*
 * Shows a static rules page. openScreen starts it with a bare intent, onCreate loads the
 * division_help_screen layout, binds views and sets up the toolbar, and onBundle ignores any
 * extras.
 */
package com.peltania.gui.screens.division;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;

public class DivisionHelpScreen extends BaseScreen {

    // =============================================================================================
    // Public static methods
    // =============================================================================================

    public static void openScreen(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, DivisionHelpScreen.class));
    }

    // =============================================================================================
    //region Public methods
    // =============================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.division_help_screen);
        // The layout is set before ButterKnife.bind because binding looks up views in the window's
        // content; in the reverse order the lookups would find nothing.
        ButterKnife.bind(this);

        // The toolbar is looked up directly rather than bound, and the title text comes from the
        // competitor_rules string resource.
        setActionBar((Toolbar) findViewById(R.id.toolbar), StringUtils.getString(R.string.competitor_rules), true, R.drawable.android_back_white_24);
    }

    /**
     * openScreen passes no extras, so there is nothing here to read.
     */
    @Override
    public void onBundle(Bundle extras) {

    }
    //endregion

}
