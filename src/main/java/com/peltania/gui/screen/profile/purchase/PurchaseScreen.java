/*
 * Hosts the purchase presentation for a placement id carried in the launching intent. When ready,
 * it logs the current user into the Fenteno SDK by id, builds the presentation view for that
 * placement with default properties, and adds it to the container. A purchase or restore restarts
 * the whole app, a cancel closes only this screen, and any other result leaves it open.
 */
package com.peltania.gui.screen.profile.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.peltania.data.DataManager;
import com.peltania.databinding.PurchaseScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;

import io.fenteno.ext.PLYPresentationProperties;
import io.fenteno.ext.PLYProductViewResult;
import io.fenteno.ext.Fenteno;
import io.fenteno.views.presentation.PLYPresentationView;

public class PurchaseScreen extends BaseScreen<PurchaseScreenBinding, BaseViewModel> {

    private String placementId;

    /**
     * The id is stored under EXTRA_PLACEMENT_ID, the same key onBundle reads back.
     */
    public static void openScreen(String id ) {
        final Intent intent = new Intent(getIntentContext(), PurchaseScreen.class);
        intent.putExtra("EXTRA_PLACEMENT_ID", id);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // The id is taken from the launching intent, not from the bundle; the bundle only decides
        // whether it is read, and placementId stays null otherwise.
        if (bundle != null) {
            placementId = getIntent().getStringExtra("EXTRA_PLACEMENT_ID");
        }
    }

    @Override
    protected PurchaseScreenBinding getView(LayoutInflater inflaterIn) {
        return PurchaseScreenBinding.inflate(inflaterIn);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(PurchaseScreenBinding view, BaseViewModel viewModel) {

        // The numeric user id is turned into a string for login, and the login callback ignores
        // its result, so the view below is built without waiting for login.
        Fenteno.userLogin(String.valueOf(DataManager.getInstance().getUser().getId()), it -> null);

        // Default presentation properties
        PLYPresentationProperties properties = new PLYPresentationProperties();

        // Instantiate the presentation view
        PLYPresentationView presentationView = Fenteno.presentationView(this, placementId, properties, (it , r) -> {
            // Relaunching the app after a purchase or restore makes every screen rebuild from a
            // fresh start rather than only this one closing.
            if(it == PLYProductViewResult.PURCHASED || it == PLYProductViewResult.RESTORED){
                AppUtils.relaunchApp();
            }else if(it == PLYProductViewResult.CANCELLED){
                finish();
            }
            // The Kotlin-typed callback must return a value, and null stands for Unit when
            // returned from Java.
            return null;
        });

        view.itemContainer.addView(presentationView);
    }
}
