/*
 * Wraps a GroupTipsModifyInfo; its text stays null until setText assigns it.
 */
package app.friendship;

import com.talmero.pcgo.im.api.data.custom.GroupTipsModifyInfo;

public class GroupTipsHolder {

    public String text;
    public GroupTipsModifyInfo modifyInfo;

    public GroupTipsHolder(GroupTipsModifyInfo modifyInfo) {
        this.modifyInfo = modifyInfo;
    }

    public void setText(String text) {
        this.text = text;
    }
}
