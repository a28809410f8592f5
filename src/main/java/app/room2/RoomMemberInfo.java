/*
 * Holds one room member's identity and display data as public fields with plain setters and
 * getters; the only logic is matchesUser, which compares a given user id with userId.
 */
package app.room2;

import pelbevio.nano.Common.StampInfo;
import pelbevio.nano.Common.VipShowInfo;
import pelbevio.nano.Common;

//房间内的成员信息
public class RoomMemberInfo {
  public long groupId;
  public String nickname;
  public Common.StampInfo stampInfo;

  public String getTitle() {
    return this.title;
  }

  public long userId;
  public String title;
  public Common.VipShowInfo vipShowInfo;
  public long stampId;
  public int rank;
  public int level;
  public long expireTime;

  public long getUserId() {
    return this.userId;
  }

  public String getNickname() {
    return this.nickname;
  }

  public Common.VipShowInfo getVipShowInfo() {
    return this.vipShowInfo;
  }

  /**
   * Matches on userId alone, so two entries with the same userId both match, whatever their other
   * fields.
   */
  public boolean matchesUser(long userId) {
    return userId == this.userId;
  }

  /**
   * Stores the rank as given, with no range check.
   */
  public void setRank(int i) {
    this.rank = i;
  }

  public void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setStampId(long stampId) {
    this.stampId = stampId;
  }

  public void setStampInfo(Common.StampInfo stampInfo) {
    this.stampInfo = stampInfo;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public void setVipShowInfo(Common.VipShowInfo vipShowInfo) {
    this.vipShowInfo = vipShowInfo;
  }

  public void setLevel(int level) {
    this.level = level;
  }
}
