package unnamed;

import com.android.im.model.newmsg.IMMessage;
import com.cloud.im.proto.PbSysNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * A system notice as read from the wire: its type and what it carries.
 */
public class SysNotifyData {
    public int type;
    public List<IMMessage> messages;
    public List<String> contents;

    public static SysNotifyData parseFromPb(PbSysNotify.S2CSysNotify notify) {
        SysNotifyData data = new SysNotifyData();
        data.type = notify.getType();
        // Both lists are filled whatever the type; NotifyParser then picks one by type.
        data.messages = FrameParser.parseOfflineMessages(notify.getMsgListList());
        // A mutable copy of the proto's contents list.
        data.contents = new ArrayList<>(notify.getContentsList());
        return data;
    }
}
