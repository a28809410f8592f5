/*
 * Intercepts touches on this radio group so that a press on the account helper button first checks
 * whether the user flag is set. On each press-down it walks the children and tests the touch point
 * against each child's bounds. For the account helper child it reports the press and logs the
 * flag. If the flag is not set, it opens the agreement dialog on the top activity and returns
 * false, so the group never handles the press. Every other touch goes through the normal
 * RadioGroup dispatch.
 */
package com.talmero.pcgo.game.ui.gamepad.key.view.inputpanel.widget;

import log.Logger;

import app.util2.DialogFragmentUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Region;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.talmero.pcgo.game.R;
import com.dalvenix.core.app.BaseApp;

import app.user.flag.UserFlagUtil;

import app.accounthelper.AccountHelperReporter;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomCheckSignedView extends RadioGroup  {

    public CustomCheckSignedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int selectId = R.id.rb_account_helper;
            boolean isSigned = UserFlagUtil.isUserFlagSet();

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Child bounds are in this group's coordinates, the same space as
                // ev.getX()/getY(), so no offset is applied; the point is truncated to int, so x =
                // 10.9 is tested as 10.
                Region region = new Region(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                if (selectId == child.getId()
                        && region.contains((int) ev.getX(), (int) ev.getY())) {

                    AccountHelperReporter.reportIngame();
                    Logger.infoFormat("AccountHelper", "isSigned = %b", new Object[]{isSigned}, 44, "_CustomCheckSignedView.java");
                    // Until the agreement is signed, show the agreement dialog and swallow the touch
                    if (!isSigned) {
                        Activity activity = BaseApp.gStack.getTopActivity();
                        // Checking the tag first keeps repeated presses from stacking a second
                        // agreement dialog.
                        if (activity != null && !DialogFragmentUtils.isShowingInActivity("GameAccountAgreeDialogFragment", activity)) {
                            Postcard postcard = ARouter.getInstance().build("/user/gameaccount/GameAccountAgreeDialogFragment");
                            // completion fills in the postcard's destination class, which the show
                            // call below casts and passes on.
                            LogisticsCenter.completion(postcard);
                            // The dialog reads its arguments (is_setting, false in game).
                            DialogFragmentUtils.routeShowDialog(
                                    "GameAccountAgreeDialogFragment",
                                    activity,
                                    (Class) postcard.getDestination(),
                                    new Bundle(),
                                    false);
                        }

                        // Returning false on the down event stops the rest of this gesture from
                        // reaching the group, so the button is never checked; this happens even
                        // when no top activity was found.
                        return false;
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
