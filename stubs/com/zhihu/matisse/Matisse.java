/*
 * Stand-in for Zhihu's Matisse image picker (com.zhihu.matisse, not on Maven Central). The real
 * one opens its own gallery screen and returns the picked images. This stand-in opens the
 * system's content picker for the asked media type instead (see SelectionCreator.forResult), and
 * reads the picked items back from a result: the list under "extra_result_selection" (as the
 * app's own picker, CrossBridgeTransparentActivity, returns it), else the single picked item.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> list = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (list != null) {
            return list;
        }
        Uri single = data.getData();
        return single == null ? Collections.<Uri>emptyList() : Collections.singletonList(single);
    }
}
