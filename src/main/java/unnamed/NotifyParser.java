/*
 * Turns system notices into a usable form. parseFromSysNotify sorts a SysNotifyData into the one
 * NotifyPayload field for its type, and convert2Frame rebuilds a pushed notice as a kSysNotify
 * frame.
 */
package unnamed;

import com.android.im.model.notify.SysNotifyType;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbSysNotify;

import java.util.Base64;

public class NotifyParser {

    /**
     * Null for a type it does not know.
     */
    public static NotifyPayload parseFromSysNotify(SysNotifyData data) {
        NotifyPayload payload = new NotifyPayload();
        // Exactly one field is set per payload; the message and call types take data.messages, and
        // the rest take data.contents.
        if (data.type == SysNotifyType.MESSAGE.value()) {
            payload.messages = data.messages;
        } else if (data.type == SysNotifyType.MEDIA_CALL.value()) {
            payload.mediaCallMessages = data.messages;
        } else if (data.type == SysNotifyType.SYS.value()) {
            payload.sysMessages = data.contents;
        } else if (data.type == SysNotifyType.LIVE_REPORT.value()) {
            payload.liveReports = data.contents;
        } else if (data.type == SysNotifyType.INSTRUCTION.value()) {
            payload.instructions = data.contents;
        } else if (data.type == SysNotifyType.PAY.value()) {
            payload.payMessages = data.contents;
        } else if (data.type == SysNotifyType.ADULT_PIC.value()) {
            payload.adultPicMessages = data.contents;
        } else if (data.type == SysNotifyType.SIMULATION.value()) {
            payload.simulationMessages = data.contents;
        } else {
            return null;
        }
        return payload;
    }

    /**
     * A notice that came by push: the base64 of an S2CSysNotify. Null when it is not one.
     */
    public static Frame convert2Frame(String orig) {
        try {
            // Bad base64 makes the decoder throw IllegalArgumentException, and bad bytes make
            // parseFrom throw; the catch turns both into a logged warning and a null result.
            PbSysNotify.S2CSysNotify notify = PbSysNotify.S2CSysNotify.parseFrom(Base64.getDecoder().decode(orig));
            return FrameFactory.create(Cmd.kSysNotify, notify);
        } catch (Exception e) {
            ImLog.w("notify parser", "not a notice: " + e);
            return null;
        }
    }
}
