package com.zalronix.anquan.update;

/**
 * The app's update check, run once per start.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();
    private boolean checked;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void checkUpdate() {
        checked = true;
    }
}
