/*
 * Adds one main-thread event-bus subscriber to the composite presenter that just logs a fixed
 * message whenever an OperateListener event is posted.
 */
package game.presenter;

import org.greenrobot.eventbus.Subscribe;

import gameevent.OperateListener;

import log.Logger;

import org.greenrobot.eventbus.ThreadMode;

public class GameConfigPresenter extends CompositePresenter
{
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onServerErrorEvent(OperateListener operateListener)
    {
        Logger.info("GameConfigPresenter", "onServerErrorEvent == null", 26, "_GameConfigPresenter.java");
    }
}
