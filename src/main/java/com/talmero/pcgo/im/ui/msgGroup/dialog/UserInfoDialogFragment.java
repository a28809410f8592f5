/*
 * Supplies a dialog fragment that returns 0 as its content view id and leaves each of the four
 * setup hooks it overrides empty.
 */
package com.talmero.pcgo.im.ui.msgGroup.dialog;

import com.dalvenix.core.ui.baseview.BaseDialogFragment;

public class UserInfoDialogFragment extends BaseDialogFragment {

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

    }
}
