/*
 * Holds one conversation: its id and type, who it shows as, its last message and preview, unread
 * and status values, settings and extension text, update time and display flags. Every field is
 * public and also has a getter and setter, so reads and writes through either route see the same
 * value. The no-argument constructor leaves friend at -2 and everything else at Java defaults,
 * while the full constructor sets all fourteen fields from its arguments.
 */
package unnamed;

public class ConversationEntity {

    public long convId;

    public int type;

    public String convName;//昵称

    public String avatar;//头像

    public String lastMessageId;//最后一条消息

    public String lastUpdateMessage;//最后一条消息简要内容

    public int unreadCount;/// < 会话未读数

    public int lastUpdateStatus;//< 会话状态

    public String convSetting;//< 会话设置

    public String ext;//< 扩展字段

    public long lastUpdateTime;//< 最后更新时间

    public boolean isStickyTop;//< 置顶

    public boolean secret;//< 显示私聊

    /**
     * -2 is only the starting value for the no-argument constructor; the full constructor
     * overwrites it with whatever friend value it is passed, including 0 or negatives.
     */
    public int friend = -2;//< 是否好友


    /**
     * Assigns every argument unchanged with no checks, so null strings, negative counts and any
     * status or type number are kept exactly as given.
     */
    public ConversationEntity(long convId, int type, String convName, String avatar, String lastMessageId,
                              String lastUpdateMessage, int unreadCount, int lastUpdateStatus, String convSetting,
                              String ext, long lastUpdateTime, boolean isStickyTop, boolean secret, int friend) {
        this.convId = convId;
        this.type = type;
        this.convName = convName;
        this.avatar = avatar;
        this.lastMessageId = lastMessageId;
        this.lastUpdateMessage = lastUpdateMessage;
        this.unreadCount = unreadCount;
        this.lastUpdateStatus = lastUpdateStatus;
        this.convSetting = convSetting;
        this.ext = ext;
        this.lastUpdateTime = lastUpdateTime;
        this.isStickyTop = isStickyTop;
        this.secret = secret;
        this.friend = friend;
    }

    /**
     * Leaves numbers at 0, strings null and booleans false; friend alone starts at -2 through its
     * field initializer.
     */
    public ConversationEntity() {
    }

    public long getConvId() {
        return this.convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConvName() {
        return this.convName;
    }

    public void setConvName(String convName) {
        this.convName = convName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastUpdateMessage(String lastUpdateMessage) {
        this.lastUpdateMessage = lastUpdateMessage;
    }

    public String getLastUpdateMessage() {
        return lastUpdateMessage;
    }

    /**
     * No range check here, so a negative unread count is stored as is and returned by
     * getUnreadCount.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setLastUpdateStatus(int lastUpdateStatus) {
        this.lastUpdateStatus = lastUpdateStatus;
    }

    public int getLastUpdateStatus() {
        return lastUpdateStatus;
    }

    public void setConvSetting(String convSetting) {
        this.convSetting = convSetting;
    }

    public String getConvSetting() {
        return convSetting;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * The getter is named getIsStickyTop rather than isStickyTop, so it pairs with setIsStickyTop
     * and the public field of the same name.
     */
    public boolean getIsStickyTop() {
        return isStickyTop;
    }

    public void setIsStickyTop(boolean isStickyTop) {
        this.isStickyTop = isStickyTop;
    }

    public boolean getSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

}
