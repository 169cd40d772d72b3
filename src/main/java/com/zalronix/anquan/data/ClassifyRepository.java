/*
 * Reads and writes the whole "my subjects" list as one Gson JSON string under a single preference
 * key; each save replaces the list stored before it.
 */
package com.zalronix.anquan.data;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's "my subjects", kept as JSON in the app's preferences.
 */
public class ClassifyRepository {

    private static final String KEY_MINE = "mineClassifyList";

    /**
     * The saved subjects, or null when none were saved yet.
     */
    public static List<ClassifyFilterInfo> getMineClassifyList() {
        String json = (String) SpUtils.get(ZYApplicationLike.getInstance(), KEY_MINE, "");
        // The default "" marks a key that was never written.
        if (json.isEmpty()) {
            return null;
        }
        // The TypeToken carries the ArrayList<ClassifyFilterInfo> element type, which a plain
        // class literal cannot give Gson.
        return new Gson().fromJson(json, new TypeToken<ArrayList<ClassifyFilterInfo>>() {
        }.getType());
    }

    public static void saveMineClassifyList(List<ClassifyFilterInfo> list) {
        SpUtils.put(ZYApplicationLike.getInstance(), KEY_MINE, new Gson().toJson(list));
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
