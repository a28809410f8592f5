/*
 * Holds the logger switches from the latest switch response and posts a SwitchUpdateEvent after
 * each non-null response.
 */
package app;

import app.config.SwitchCtrl;
import app.config3.AppLogger;
import log.Logger;
import event.SwitchUpdateEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelbevio.nano.WebExt.GetSwitchsRes;
import pelbevio.nano.WebExt.LoggerSwitch;
import pelbevio.nano.WebExt;

public class SwitchController extends Object implements SwitchCtrl
{
    /**
     * getLoggerSwitches returns this list itself, so callers see later replacements in place.
     */
    public List<WebExt.LoggerSwitch> switchList = new ArrayList<>();

    @Override
    public List<WebExt.LoggerSwitch> getLoggerSwitches()
    {
        return switchList;
    }

    public final void storeSwitches(WebExt.LoggerSwitch[] switches)
    {
        switchList.clear();
        switchList.addAll(Arrays.asList(switches));
    }

    public void onSwitchResponse(WebExt.GetSwitchsRes response)
    {
        Logger.infoFormat("app_switch", "onSwitchResponse response = %s", new Object[]{ response == null? "" : response.toString() }, 23, "_SwitchCtr.java");
        if(response == null)
        {
            return;
        }

        // A null or empty array keeps the previous switches, but the event below is still posted.
        if(response.logerSwitchs != null && response.logerSwitchs.length > 0)
        {
            storeSwitches(response.logerSwitchs);
        }
        
        AppLogger.postCallbackInternal(new SwitchUpdateEvent(), true, true);
    }
}
