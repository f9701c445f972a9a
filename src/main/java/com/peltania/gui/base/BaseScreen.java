package com.peltania.gui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peltania.gui.comp.AppLoadViewUtil;

/**
 * Base activity of the older generation's screens (IntroScreen, SessionAnimScreen): hands the
 * intent extras to onBundle; each screen sets its own layout and binds its views with ButterKnife.
 */
public abstract class BaseScreen extends AppCompatActivity {

    /**
     * Receives null when the intent has no extras.
     */
    protected abstract void onBundle(Bundle bundle);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before a subclass's own onCreate code after its super call, so views set up there
        // do not exist yet.
        onBundle(getIntent().getExtras());
    }

    /**
     * Shows the layout's progress_load view; false leaves it as it is (a quiet load).
     */
    protected void onShowLoad(boolean show) {
        if (show) {
            AppLoadViewUtil.getInstance().showBigLoad(this);
        }
    }

    protected void onHideLoad() {
        AppLoadViewUtil.getInstance().hideBigLoad(this);
    }
}
