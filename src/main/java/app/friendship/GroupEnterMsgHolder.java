/*
 * Wraps a group-enter system message; its text starts null and is filled in later through setText.
 */
package app.friendship;

import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgEnter;

public class GroupEnterMsgHolder {

    public String text;
    public GroupSystemMsgEnter enterMsg;

    public GroupEnterMsgHolder(GroupSystemMsgEnter enterMsg) {
        this.enterMsg = enterMsg;
    }

    public void setText(String text) {
        this.text = text;
    }
}
