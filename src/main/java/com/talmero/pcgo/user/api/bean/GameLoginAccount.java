package com.talmero.pcgo.user.api.bean;

/**
 * One saved game-login account (a row of GameAccountManager's table). loginName and loginPassword
 * are held encrypted while stored; the service works on clones when it encrypts or decrypts.
 */
public class GameLoginAccount implements Cloneable, java.io.Serializable {
    private long id;
    private long typeId;
    private String loginName = "";
    private String loginPassword = "";
    private long saveTime;
    /** Set when the save updates an existing row instead of adding one. */
    private boolean updateOnSave;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getTypeId() { return typeId; }
    public void setTypeId(long typeId) { this.typeId = typeId; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String loginName) { this.loginName = loginName; }
    public String getLoginPassword() { return loginPassword; }
    public void setLoginPassword(String loginPassword) { this.loginPassword = loginPassword; }
    public long getSaveTime() { return saveTime; }
    public void setSaveTime(long saveTime) { this.saveTime = saveTime; }
    public boolean isUpdateOnSave() { return updateOnSave; }
    public void setUpdateOnSave(boolean updateOnSave) { this.updateOnSave = updateOnSave; }
    /** The account type's name and icon as the list shows them (not stored). */
    private String typeName = "";
    private String typeCover = "";
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getTypeCover() { return typeCover; }
    public void setTypeCover(String typeCover) { this.typeCover = typeCover; }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "GameLoginAccount(id=" + id + ", typeId=" + typeId + ", loginName=" + loginName + ", saveTime=" + saveTime + ")";
    }
}
