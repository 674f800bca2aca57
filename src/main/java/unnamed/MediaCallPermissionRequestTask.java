package unnamed;

import com.android.im.model.mediacall.IMMediaCallType;

import java.util.Timer;
import java.util.TimerTask;

/**
 * While a call lasts, asks the server every ImConfig.permissionIntervalMs whether it may go on,
 * counting the requests (the count goes back to 0 when an answer comes).
 */
public class MediaCallPermissionRequestTask {
    /**
     * A daemon timer, so it never keeps the process alive; once cancelled it cannot be used again.
     */
    private final Timer timer = new Timer("im-call-permission", true);

    public MediaCallPermissionRequestTask(String roomId, IMMediaCallType type) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first request goes out at once (delay 0), and each request adds one to the
                // count before it is sent.
                ChatManager.getInstance().setPermissionCount(ChatManager.getInstance().getPermissionCount() + 1);
                ImService.getInstance().sendCommand(
                        FrameFactory.createMediaCallPermissionReq(MsgIdUtils.createMsgId(), roomId, type), null);
            }
        }, 0, ImConfig.permissionIntervalMs);
    }

    public void cancel() {
        timer.cancel();
    }
}
