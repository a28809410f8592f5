package roombean;

import com.talmero.room.api.bean.TalkBean;

/** Chat line "X followed the owner": who was followed (id, name) and how (follow type). */
public class FollowTalkBean extends TalkBean {
    private final long followId;
    private final String followName;
    private final int followType;

    public FollowTalkBean(long followId, String followName, int followType) {
        this.followId = followId;
        this.followName = followName;
        this.followType = followType;
    }

    public long getFollowId() {
        return followId;
    }

    public String getFollowName() {
        return followName;
    }

    public int getFollowType() {
        return followType;
    }
}
