/*
 * onCreate stores the running instance in a static field, so getInstance returns null before that
 * point. Open screens are added to a list and removed from it by the calls below.
 */
package com.zalronix.anquan.golbal;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app context and the registry of open screens.
 */
public class ZYApplicationLike extends Application {

    private static ZYApplicationLike instance;
    /**
     * addActivity skips an activity that is already listed, so each appears at most once, and a
     * single remove takes it out.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ZYApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

}
