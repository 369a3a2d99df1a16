package com.app.baseproduct.model;

import android.app.Activity;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.model.bean.Posters;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps while it runs: its open screens (oldest first), the device's OAID and the
 * posters still to show.
 */
public class CardRuntimeData {
    private static CardRuntimeData instance;
    /**
     * Ordered oldest first; addActivity keeps each activity in it once.
     */
    private final List<Activity> activities = new ArrayList<>();
    private String oaid;
    /** The posters of the home tab not shown yet (the links' dialogs show them later). */
    private List<Posters> postersList;
    /**
     * Public and without accessors; read and written directly.
     */
    public boolean is_report_step;

    /**
     * Synchronized lazy creation, so one shared instance.
     */
    public static synchronized CardRuntimeData getInstance() {
        if (instance == null) {
            instance = new CardRuntimeData();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen above the newest one of the given class (simple name). */
    public void finishActivityTo(String simpleName) {
        // Walks from the newest screen down. The first screen whose simple name matches stays,
        // along with everything below it. With no match, every screen is finished. Example: with
        // [Main, List, Detail], finishActivityTo("List") finishes only Detail.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Compares simple names only, so same-named classes in different packages match alike.
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return;
            }
            // The list is not changed here, so indexing down stays valid.
            activity.finish();
        }
    }

    public void finishActivityAll() {
        // Loops over a copy, so a removeActivity during the loop can't break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Finishes the screens of the ad SDKs (those that are not the app's own). */
    public void finishAdActivityAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            // Any screen that is not a BaseActivity counts as an ad screen and is finished.
            if (!(activity instanceof BaseActivity)) {
                activity.finish();
            }
        }
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public List<Posters> getPostersList() {
        return postersList;
    }

    public void setPostersList(List<Posters> postersList) {
        this.postersList = postersList;
    }
}
