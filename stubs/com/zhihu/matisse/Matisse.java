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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    /** The result then comes to the fragment's onActivityResult. */
    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, fragment, mimeTypes);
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
