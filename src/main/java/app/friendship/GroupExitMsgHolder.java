/*
 * Wraps a group-exit system message, with text left null until setText assigns it.
 */
package app.friendship;

import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgExit;

public class GroupExitMsgHolder {

    public String text;
    public GroupSystemMsgExit exitMsg;

    public GroupExitMsgHolder(GroupSystemMsgExit exitMsg) {
        this.exitMsg = exitMsg;
    }

    public void setText(String text) {
        this.text = text;
    }
}
