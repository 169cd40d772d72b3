package com.zalronix.anquan.update;

import com.zalronix.anquan.api.UpdateRequest;
import com.zalronix.anquan.httpbean.ZYUpdateVersion;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The app's update check, run once per start: the splash asks the server for the newest version
 * and keeps the answer, which the main screen's UpdateChecker then offers to the user.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();
    private boolean checked;
    private ZYUpdateVersion.ResultDataBean latest;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void checkUpdate() {
        request(null);
    }

    /** The main screen: asks the server unless this start has asked already. */
    public void init() {
        if (!checked) {
            checkUpdate();
        }
    }

    /** The newest version the server named in this start, or null before its answer. */
    ZYUpdateVersion.ResultDataBean getLatest() {
        return latest;
    }

    /** Asks the server, keeps a good answer and hands every answer on to the callback, if any. */
    void request(final ResultCallback<ZYUpdateVersion> callback) {
        checked = true;
        new UpdateRequest().checkUpdate("31", new ResultCallback<ZYUpdateVersion>() {
            @Override
            public void onSuccess(ZYUpdateVersion data) {
                if ("true".equals(data.getResult()) && data.getResultData() != null) {
                    latest = data.getResultData();
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String message) {
                checked = false;
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }
}
