/*
 * Holds the screen passed at construction, a fixed 2000 delay value for subclasses and an empty
 * initialize hook; getUser asks the DataManager singleton afresh on each call rather than caching
 * the user.
 */
package com.peltania.gui.controls.base;

import com.peltania.data.DataManager;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.models.FootbarUser;

public class StartBaseControl {
    protected final int DELAY_TIME = 2000;
    private final BaseScreen<?, ?> screen;

    public StartBaseControl(BaseScreen<?, ?> screen) {
        this.screen = screen;
    }

    public BaseScreen<?, ?> getScreen() {
        return this.screen;
    }

    /**
     * Runs the control's check at start; each control overrides it.
     */
    public void initialize() {
    }

    public FootbarUser getUser() {
        return DataManager.getInstance().getUser();
    }
}
