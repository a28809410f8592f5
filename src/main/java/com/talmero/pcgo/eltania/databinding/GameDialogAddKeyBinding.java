/*
 * View binding of res/layout/game_dialog_add_key.xml, written by hand: the add-key panel's fields keep the
 * names its fragment reads, each bound to the id that the fragment's touch handler tells apart (which field
 * stands for which key is read from the order of the fields and ids, a guess).
 */
package com.talmero.pcgo.eltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmero.pcgo.eltania.R;

/**
 * Holds the views of game_dialog_add_key, each looked up once by id, so callers reach a panel view
 * through a field instead of searching again. Instances come only from inflate because the
 * constructor is private.
 */
public final class GameDialogAddKeyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView H;
    @NonNull
    public final LinearLayout clMouseAndJoystick;
    @NonNull
    public final LinearLayout clGamePad;
    /**
     * Each ImageView field from here on is bound in the constructor to an id whose name differs
     * from the field's (q to w0, s to y0, l to p0). Find a field's view through the constructor,
     * not by its name.
     */
    @NonNull
    public final ImageView q;
    @NonNull
    public final ImageView s;
    @NonNull
    public final ImageView r;
    @NonNull
    public final ImageView t;
    @NonNull
    public final ImageView u;
    @NonNull
    public final ImageView l;
    @NonNull
    public final ImageView m;
    @NonNull
    public final ImageView k;
    @NonNull
    public final ImageView j;
    @NonNull
    public final ImageView i;
    @NonNull
    public final ImageView z;
    @NonNull
    public final ImageView v;
    @NonNull
    public final ImageView x;
    @NonNull
    public final ImageView o;
    @NonNull
    public final ImageView p;
    @NonNull
    public final ImageView n;
    @NonNull
    public final ImageView y;
    @NonNull
    public final ImageView w;
    @NonNull
    public final ImageView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final ImageView A;
    @NonNull
    public final ImageView B;

    private GameDialogAddKeyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // All lookups run once here, right after inflation, and search only beneath rootView.
        // Later reads of the fields need no search.
        H = rootView.findViewById(R.id.H);
        clMouseAndJoystick = rootView.findViewById(R.id.cl_mouse_and_joystick);
        clGamePad = rootView.findViewById(R.id.cl_game_pad);
        q = rootView.findViewById(R.id.w0);
        s = rootView.findViewById(R.id.y0);
        r = rootView.findViewById(R.id.x0);
        t = rootView.findViewById(R.id.z0);
        u = rootView.findViewById(R.id.A0);
        l = rootView.findViewById(R.id.p0);
        m = rootView.findViewById(R.id.q0);
        k = rootView.findViewById(R.id.o0);
        j = rootView.findViewById(R.id.n0);
        i = rootView.findViewById(R.id.k0);
        z = rootView.findViewById(R.id.G0);
        v = rootView.findViewById(R.id.B0);
        x = rootView.findViewById(R.id.E0);
        o = rootView.findViewById(R.id.u0);
        p = rootView.findViewById(R.id.v0);
        n = rootView.findViewById(R.id.s0);
        y = rootView.findViewById(R.id.F0);
        w = rootView.findViewById(R.id.D0);
        g = rootView.findViewById(R.id.g0);
        h = rootView.findViewById(R.id.i0);
        A = rootView.findViewById(R.id.I0);
        B = rootView.findViewById(R.id.J0);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDialogAddKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply only the layout params. Attaching
        // is done by the addView call below, and only when the caller asks for it.
        View root = inflater.inflate(R.layout.game_dialog_add_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This cast requires the layout's root element to be a FrameLayout; any other root type
        // fails here with a ClassCastException.
        return new GameDialogAddKeyBinding((FrameLayout) root);
    }
}
