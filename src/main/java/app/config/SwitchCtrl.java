/*
 * Interface that supplies the list of logger switches on request.
 */
package app.config;

import java.util.List;

import pelbevio.nano.WebExt.LoggerSwitch;
import pelbevio.nano.WebExt;

public interface SwitchCtrl {
    List<WebExt.LoggerSwitch> getLoggerSwitches();     // 获取日志开关列表
}
