/*
 * Singleton entry point that turns chat, gift, friend-request and media-call actions into messages
 * or frames and hands them to ImService. Almost every action first returns early when isNullUser
 * finds no logged-in user; most sends also check the blacklist and replace the send with a local
 * block tip. Sent messages are kept in a 32-entry LRU cache by msgId, and outgoing call frames
 * remember their peer in pendingTargetUsers until fetchTargetUser takes it. Call state is the
 * calling flag plus a countdown timer and a permission task; every call-ending path sets calling
 * back to false so a new call can start.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbOnlineStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatManager {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    public static volatile ChatManager INSTANCE;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static ChatManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ChatManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChatManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Single-thread pool created lazily by execWorkTask; destroy shuts it down and sets it to
     * null.
     */
    public ExecutorService workExecutor;

    // peer users of outgoing media calls, keyed by the msg id of the call frame
    public Map<String, IMUser> pendingTargetUsers = new HashMap<>();

    /**
     * Holds at most 32 entries, so the 33rd put evicts the least recently used one and
     * getMessageFromSendCache then returns null for it.
     */
    public LruCache<String, IMMessage> sendCache = new LruCache<>(32);

    /**
     * Rebuilds the pool when it is null, as after destroy; with one thread, tasks run one at a
     * time in submission order.
     */
    private void execWorkTask(Runnable command) {
        if (workExecutor == null) {
            initWorkLoopGroup();
        }
        workExecutor.execute(command);
    }

    /**
     * Calls destroy first so any earlier pool is shut down before the field is replaced.
     */
    private void initWorkLoopGroup() {
        destroy();
        workExecutor = Executors.newFixedThreadPool(1);
    }

    /**
     * shutdownNow interrupts the running task and drops queued ones; the finally clears the field
     * even if shutdown throws, so the next execWorkTask builds a fresh pool.
     */
    public void destroy() {
        if (workExecutor != null) {
            try {
                workExecutor.shutdownNow();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                workExecutor = null;
            }
        }
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    /**
     * Read from timer callbacks and callers; startMediaCall refuses a new outgoing call while it
     * is true, and each call-ending method resets it.
     */
    public volatile boolean calling;

    /**
     * Removes as it reads, so the peer for a msgId can be fetched once; a second call with the
     * same id returns null.
     */
    public IMUser fetchTargetUser(String msgId){
        return pendingTargetUsers.remove(msgId);
    }

    public IMMessage getMessageFromSendCache(String msgId){
        return sendCache.get(msgId);
    }

    /**
     * Sends only an acknowledgement frame with a fresh msgId; it does not set the calling flag or
     * start any timer.
     */
    public void answerMediaCall(long callId, String roomId, @NonNull IMMediaCallType type, int secondCountDown) {
        if (isNullUser()) {
            return;
        }
        PbFrame.Frame frame = FrameFactory.createMediaCallNtyAck(ImService.getInstance().getUser().getUid(), callId, MsgIdUtils.createMsgId(), roomId, type, secondCountDown);
        ImService.getInstance().sendCommand(frame, null);
        ImLog.i("media call", "接受音视频通话 roomId=" + roomId);
    }

    public void sendFaceDiscover(long callId, String msgId, boolean batch){
        if (isNullUser()) {
            return;
        }
        ImService.getInstance().sendFaceDiscoverRequest(callId, msgId, batch);
    }

    /**
     * A blacklisted peer makes this return silently, with no block tip, unlike the message sends.
     */
    public void sendTyping(long callId) {
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(callId)) {
            return;
        }
        ImService.getInstance().sendTyping(callId);
    }

    /**
     * The blacklist check comes before the calling check, so a blocked peer still gets a tip
     * during a call. The flag is set before the frame is built so a second call is rejected. One
     * msgId is used both in the frame and as the pendingTargetUsers key, so fetchTargetUser can
     * later find the peer by that id.
     */
    public void startMediaCall(long uid, @NonNull IMUser peerUser, String roomId, @NonNull IMMediaCallType type, int secondCountDown) {
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(peerUser.getUid())) {
            sendBlockedTips(peerUser.getUid(), peerUser);
            return;
        }
        if (calling) {
            return;
        }
        setCalling(true);
        String msgId = MsgIdUtils.createMsgId();
        PbFrame.Frame frame = FrameFactory.createMediaCallFrame(ImService.getInstance().getUser(), uid, peerUser.getUserType(), msgId, roomId, type, secondCountDown);
        pendingTargetUsers.put(msgId,peerUser);
        UserStore.getInstance().insertOrUpdate(peerUser);
        ImService.getInstance().sendCommand(frame, null);
        ImLog.i("media call", "发起音视频通话 roomId=" + roomId);
        setTargetUser(peerUser);
    }

    public void sendSayHi(long uid, IMUser toUser) {
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(toUser.getUid())) {
            sendBlockedTips(toUser.getUid(), toUser);
            return;
        }
        // The message is cached by msgId before sending so getMessageFromSendCache can find it.
        IMMessage msg = MessageBuilder.newBuilder(uid).buildSayHi().build();
        sendCache.put(msg.msgId,msg);
        ImService.getInstance().sendMessage(msg, toUser);
    }

    /**
     * The gift message is only dispatched locally as a tips message; it is not passed to
     * ImService.sendMessage or put in sendCache.
     */
    public void sendAnchorGift(long uid, IMUser toUser, IMGiftBean gift, GiftScene giftScene){
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(toUser.getUid())) {
            sendBlockedTips(toUser.getUid(), toUser);
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(uid).buildGift(gift,giftScene).build();
        ImService.getInstance().getMessageDispatcher().dispatchTipsMessage(msg, toUser);
        ImLog.d("gift","sendAnchorGift scene: "+giftScene);
    }

    public void sendGift(long uid, IMUser toUser, IMGiftBean gift, GiftScene giftScene){
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(toUser.getUid())) {
            sendBlockedTips(toUser.getUid(), toUser);
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(uid).buildGift(gift,giftScene).build();
        sendCache.put(msg.msgId,msg);
        ImService.getInstance().sendMessage(msg, toUser);
    }


    /**
     * Same as sendGift except that streamId is fixed to 1.
     */
    public void sendLiveGift(long uid, IMUser toUser, IMGiftBean gift, GiftScene giftScene){
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(toUser.getUid())) {
            sendBlockedTips(toUser.getUid(), toUser);
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(uid).buildGift(gift,giftScene).build();
        msg.streamId = 1;
        sendCache.put(msg.msgId,msg);
        ImService.getInstance().sendMessage(msg, toUser);
    }


    /**
     * Goes through sendMessage with verify true, which adds the blacklist check and caching that
     * this method does not do itself.
     */
    public void sendQuestionMsg(long uid, IMUser toUser,MsgQuestionEntity question){
        if (getInstance().isNullUser()) {
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(uid).buildQuestion(question).build();
        getInstance().sendMessage(msg, toUser,true);
    }

    /**
     * streamId is set on the built message before sendMessage so it travels with it.
     */
    public void sendLiveTextMsg(long uid, IMUser toUser, int streamId, String text){
        if (getInstance().isNullUser()) {
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(uid).buildText(text).build();
        msg.streamId = streamId;
        getInstance().sendMessage(msg, toUser);
    }

    /**
     * Images go through sendFileMessage rather than sendMessage, with verify false.
     */
    public void sendLiveImageMsg(long uid, IMUser toUser, int streamId, String url, int width, int height, int length){
        if (getInstance().isNullUser()) {
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(uid).buildImage(url,width,height,length).build();
        msg.streamId = streamId;
        getInstance().sendFileMessage(msg, toUser,false);
    }

    public void sendAnchorTaskTips(long uid, IMUser toUser, int duration) {
        if (isNullUser()) {
            return;
        }
        // A duration of zero or less dispatches nothing.
        if (duration > 0){
            IMMessage msg = MessageBuilder.newBuilder(uid).buildAnchorTaskTips(duration).build();
            ImService.getInstance().getMessageDispatcher().dispatchTipsMessage(msg, toUser);
        }
    }

    /**
     * The builder is seeded with the blocked uid rather than the current user's uid; the tip is
     * dispatched locally to targetUser and not sent.
     */
    public void sendBlockedTips(long blockedUid, IMUser targetUser) {
        if (isNullUser()) {
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(blockedUid).buildBlockTips().build();
        ImService.getInstance().getMessageDispatcher().dispatchTipsMessage(msg, targetUser);
    }

    public void sendMessage(IMMessage msg, IMUser toUser) {
        sendMessage(msg, toUser, false);
    }

    /**
     * Callers with no verify flag reach here with false via the two-argument overload; verify is
     * passed on unchanged.
     */
    public void sendMessage(IMMessage msg, IMUser toUser, boolean verify) {
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(toUser.getUid())) {
            sendBlockedTips(toUser.getUid(), toUser);
            return;
        }
        // Cached before the send so later lookups by msgId find the message.
        sendCache.put(msg.msgId,msg);
        ImService.getInstance().sendMessage(msg, toUser,verify);
    }

    public void sendFileMessage(IMMessage msg, IMUser toUser, boolean verify) {
        if (isNullUser()) {
            return;
        }
        if (ImService.getInstance().checkBlack(toUser.getUid())) {
            sendBlockedTips(toUser.getUid(), toUser);
            return;
        }
        sendCache.put(msg.msgId,msg);
        // Same checks and caching as sendMessage, but handed to ImService.sendFileMessage.
        ImService.getInstance().sendFileMessage(msg, toUser,verify);
    }

    /**
     * Has no logged-in-user check, unlike the message sends.
     */
    public void sendAppForegroundChanged(boolean foreground) {
        ImService.getInstance().sendAppForegroundChanged(foreground);
    }

    /**
     * Does nothing unless the service is active; the HandshakeInfo carries the user token plus
     * device, app, locale, time zone and push-token data, sent under the key
     * kUpdateHandshakeInfoReq.
     */
    public void sendHandshakeUpdate() {
        if (ImService.getInstance().isActive()) {
            HandshakeInfo.Builder deviceAndUser = HandshakeInfo.newBuilder()
                    .setToken(ImService.getInstance().getUser().getToken())
                    .setOs(DeviceUtils.getAndroidOS())
                    .setAppVersion(AppUtils.getVersionNameAndCode(ImAppContext.getInstance().getContext()))
                    .setLang(DeviceUtils.getCurrentLanguage())
                    .setTz(DeviceUtils.getDevTimeZoneSecond())
                    .setVersionCode(ImConfig.deviceInfoProvider.getPackageId())
                    .setImcc(DeviceUtils.getSimOperator(ImAppContext.getInstance().getContext()))
                    .setDeviceId(ImConfig.deviceInfoProvider.getDeviceId())
                    .setDeviceToken(ImConfig.deviceInfoProvider.getFcmDeviceToken())
                    .setLocale(DeviceUtils.getSysCountryCode())//手机系统设置的locale
                    .setTimestamp(System.currentTimeMillis())//时间戳
                    .setXiaomiToken(ImConfig.deviceInfoProvider.getXiaomiToken())//小米token
                    .setHuaweiToken(ImConfig.deviceInfoProvider.getHuaweiToken());//华为token
            ImLog.i("notify", "更新握手消息");
            ImService.getInstance().sendCommand(FrameFactory.createHandshakeUpdateFrame(deviceAndUser.build()), "kUpdateHandshakeInfoReq");
        }
    }

    public void cancelMediaCall(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type, String roomId, int secondCountDown) {
        cancelMediaCall(callId, peerUser, type, roomId, secondCountDown, false);
    }

    /**
     * Builds a CANCEL_BY message for the local side and a CANCEL message for the peer, both with
     * duration 0, then clears the permission task, the timer and the calling flag.
     */
    public void cancelMediaCall(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type, String roomId, int secondCountDown, boolean verify) {
        if (isNullUser()) {
            return;
        }
        IMMessage self = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.CANCEL_BY, 0, roomId, secondCountDown).build();
        IMMessage peer = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.CANCEL, 0, roomId, secondCountDown).build();
        ImService.getInstance().sendMediaMessage(self, peerUser, peer,verify);
        stopMediaCallPermissionReq();
        stopMediaCallingTimer();
        setCalling(false);
        ImLog.i("media call", "取消音视频通话 roomId=" + roomId);
    }

    public void declineMediaCall(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type, String roomId, int secondCountDown) {
        declineMediaCall(callId, peerUser, type, roomId, secondCountDown,false);
    }

    /**
     * forwardMsg both sets the peer message direction to SEND and is passed as the last argument
     * of sendMediaMessage; only the local DECLINE_BY message carries ImConfig.declineCallExtra.
     */
    public void declineMediaCall(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type, String roomId, int secondCountDown,boolean forwardMsg) {
        if (isNullUser()) {
            return;
        }
        IMMessage self = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.DECLINE_BY, 0, roomId, secondCountDown, ImConfig.declineCallExtra).build();
        IMMessage peer = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.DECLINE, 0, roomId, secondCountDown).build();
        if (forwardMsg){
            peer.direction = ChatDirection.SEND;
        }
        ImService.getInstance().sendMediaMessage(self, peerUser, peer,forwardMsg);
        stopMediaCallPermissionReq();
        stopMediaCallingTimer();
        setCalling(false);
        ImLog.i("media call", "拒绝音视频通话 roomId=" + roomId);
    }

    /**
     * Sends a single FAILED message and stops the timer, but leaves the permission task running.
     */
    public void onMediaCallFailed(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type, String roomId, int secondCountDown) {
        if (isNullUser()) {
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.FAILED, 0, roomId, secondCountDown).build();
        ImService.getInstance().sendMessage(msg, peerUser);
        stopMediaCallingTimer();
        setCalling(false);
        ImLog.i("media call", "音视频通话出差 roomId=" + roomId);
    }

    /**
     * Both ONLINE_BY and ONLINE messages carry ImConfig.noReplyCallExtra; the permission task is
     * not stopped here.
     */
    public void onMediaCallOnline(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type, String roomId,
                                  int secondCountDown) {
        if (isNullUser()) {
            return;
        }
        IMMessage self = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.ONLINE_BY, 0,
                roomId, secondCountDown, ImConfig.noReplyCallExtra).build();
        IMMessage peer = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.ONLINE, 0,
                roomId, secondCountDown, ImConfig.noReplyCallExtra).build();
        ImService.getInstance().sendMediaMessage(self, peerUser, peer);
        stopMediaCallingTimer();
        setCalling(false);
        ImLog.i("media call", "音视频通话对方繁忙 roomId=" + roomId);
    }

    public void onMediaCallNotAnswer(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type,
                                           boolean outTime, String roomId, int secondCountDown) {
        if (isNullUser()) {
            return;
        }
        // outTime picks the type given to dispatchMediaCallTimeout: true gives NOT_ANSWER_BY,
        // false gives NOT_ANSWER; the two messages below always use NOT_ANSWER_BY and NOT_ANSWER.
        IMMediaCallMsgType notAnswered = outTime ? IMMediaCallMsgType.NOT_ANSWER_BY : IMMediaCallMsgType.NOT_ANSWER;
        IMMessage self = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.NOT_ANSWER_BY, 0,
                roomId, secondCountDown, ImConfig.noReplyCallExtra).build();
        IMMessage peer = MessageBuilder.newBuilder(callId).buildMediaCall(type, IMMediaCallMsgType.NOT_ANSWER, 0,
                roomId, secondCountDown, ImConfig.noReplyCallExtra).build();
        // The timeout is dispatched before the messages are sent; the calling timer is not stopped
        // here, and the timer's onFinish stops it after calling this method.
        ImService.getInstance().getMessageDispatcher().dispatchMediaCallTimeout(self, notAnswered);
        ImService.getInstance().sendMediaMessage(self, peerUser, peer);
        Log.e("chat manager", "onMediaCallNotAnswer: " + self.toString());
        setCalling(false);
        ImLog.i("media call", "音视频通话无响应 roomId=" + roomId);
    }

    public void endMediaCall(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type,
                             int duration, String roomId, int secondCountDown) {
        endMediaCall(callId, peerUser, type, duration, roomId, false, secondCountDown);
    }

    /**
     * Sends one END message through ImService directly, so there is no blacklist check and no
     * caching; verify is passed to the message builder.
     */
    public void endMediaCall(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType type, int duration,
                             String roomId, boolean verify, int secondCountDown) {
        if (isNullUser()) {
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(callId).buildMediaCall(type,IMMediaCallMsgType.END,
                duration,roomId, verify, secondCountDown).build();
        ImService.getInstance().sendMessage(msg, peerUser);
        stopMediaCallPermissionReq();
        stopMediaCallingTimer();
        setCalling(false);
        ImLog.i("media call", "结束音视频通话 roomId=" + roomId);
    }

    public void subCancelUserOnlineStatusRequest(Iterable<? extends Long> userIdList) {
        ImService.getInstance().subCancelUserOnlineStatusRequest(userIdList);
    }

    /**
     * Subscribes with type RESTART; subUserOnlineStatusNewRequest below uses RENEW, and both pass
     * secondToRoom through.
     */
    public void subUserOnlineStatusReStartRequest(Iterable<? extends Long> userIdList, int secondToRoom) {
        ImService.getInstance().subUserOnlineStatusRequest(userIdList, PbOnlineStatus.SubOnlineStatusType.RESTART, secondToRoom);
    }

    public void subUserOnlineStatusNewRequest(Iterable<? extends Long> userIdList, int secondToRoom) {
        ImService.getInstance().subUserOnlineStatusRequest(userIdList, PbOnlineStatus.SubOnlineStatusType.RENEW, secondToRoom);
    }

    public boolean isCalling() {
        return calling;
    }

    /**
     * Created and cleared only in the synchronized start and stop methods, as is callingTimer.
     */
    public MediaCallPermissionRequestTask permissionRequest;
    public CountDownTimer callingTimer;
    /**
     * permissionCount, duration and targetUser are reset to 0, 0 and null whenever the permission
     * task stops.
     */
    public volatile int permissionCount;
    public volatile int duration;
    public volatile IMUser targetUser;

    /**
     * Stops any earlier task first, so at most one exists; since that also clears targetUser, a
     * target set before this call, as startMediaCall does, is null afterwards.
     */
    public synchronized void startMediaCallPermissionReq(String roomId, @NonNull IMMediaCallType type) {
        stopMediaCallPermissionReq();
        ImLog.i("media call", "start permission timer");
        permissionRequest = new MediaCallPermissionRequestTask(roomId, type);
    }

    public synchronized void stopMediaCallPermissionReq() {
        permissionCount = 0;
        duration = 0;
        targetUser = null;
        if (permissionRequest != null) {
            ImLog.i("media call", "stop permission timer");
            permissionRequest.cancel();
            permissionRequest = null;
        }
    }

    /**
     * Counts down ImConfig.mediaCallTimeoutMs in one-second ticks; the anonymous timer captures
     * the call parameters for use in onFinish.
     */
    public synchronized void startMediaCallingTimer(long callId, @NonNull IMUser peerUser, @NonNull IMMediaCallType callType, boolean outTime, String roomId, int secondCountDown) {
        stopMediaCallingTimer();
        ImLog.i("media call", "start calling timer");
        callingTimer = new CountDownTimer(ImConfig.mediaCallTimeoutMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If the call ended elsewhere, the timer cancels itself on the next tick so
                // onFinish never reports a timeout.
                if (!isCalling()) {
                    stopMediaCallingTimer();
                }
            }

            @Override
            public void onFinish() {
                // Only VOICE and VIDEO calls report not-answered and a CONNECT_TIMEOUT error;
                // other types just clean up.
                if (callType == IMMediaCallType.VOICE || callType == IMMediaCallType.VIDEO) {
                    ChatManager.this.onMediaCallNotAnswer(callId, peerUser, callType, outTime, roomId, secondCountDown);
                    ImService.getInstance().getMessageDispatcher().dispatchMediaCallError(IMMediaCallErrorInfo.newError(IMMediaCallError.CONNECT_TIMEOUT, ""));
                }
                // onMediaCallNotAnswer resets only the flag, so the timer and permission task are
                // cleared here.
                stopMediaCallingTimer();
                stopMediaCallPermissionReq();
            }
        }.start();
    }

    /**
     * Cancels and nulls the timer; calling it again with no timer does nothing.
     */
    public synchronized void stopMediaCallingTimer() {
        if (callingTimer != null) {
            ImLog.i("media call", "stop calling timer");
            callingTimer.cancel();
            callingTimer = null;
        }
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public IMUser getTargetUser() {
        return targetUser;
    }

    public int getPermissionCount() {
        return permissionCount;
    }

    public synchronized void setPermissionCount(int permissionCount) {
        this.permissionCount = permissionCount;
    }

    public void setTargetUser(IMUser targetUser) {
        this.targetUser = targetUser;
    }

    /**
     * Inserts a say-hi marked SEND_SUCC into the local conversation through the dispatcher;
     * nothing is sent over the network or cached.
     */
    public void insertSayHi(long curUid, IMUser toUser) {
        if (isNullUser()) {
            return;
        }
        IMMessage msg = MessageBuilder.newBuilder(curUid).buildSayHi().build();
        msg.status = ChatStatus.SEND_SUCC;
        ImService.getInstance().getMessageDispatcher().dispatchSendingMessage(msg, toUser);
    }

    /**
     * sendFriendRequest picks a normal sending message when true or a tips message when false;
     * there is no logged-in-user check here.
     */
    public void insertSendFriendRequest(long curUid, IMUser toUser, String message,
                                        boolean sendFriendRequest) {
        IMMessage msg = MessageBuilder.newBuilder(curUid).buildSendFriendRequest(message).build();
        msg.status = ChatStatus.SEND_SUCC;
        if (sendFriendRequest) {
            ImService.getInstance().getMessageDispatcher().dispatchSendingMessage(msg, toUser);
        } else {
            ImService.getInstance().getMessageDispatcher().dispatchTipsMessage(msg, toUser);
        }

    }

    public void insertAddFriendRequest(long curUid, IMUser toUser, String message) {
        IMMessage msg = MessageBuilder.newBuilder(curUid).buildAddFriendRequest(message).build();
        msg.status = ChatStatus.SEND_SUCC;
        ImService.getInstance().getMessageDispatcher().dispatchSendingMessage(msg, toUser);
    }

    public void insertAgreeFriendRequest(long curUid, IMUser toUser, String message) {
        IMMessage msg = MessageBuilder.newBuilder(curUid).buildAgreeFriendRequest(message).build();
        msg.status = ChatStatus.SEND_SUCC;
        ImService.getInstance().getMessageDispatcher().dispatchSendingMessage(msg, toUser);
    }

    /**
     * A null message is ignored; otherwise the message is marked SEND_FAIL by msgId, with -1L
     * passed as the second argument.
     */
    public void handleSendingFailed(IMMessage msg) {
        if (msg != null) {
            ImService.getInstance().getMessageDispatcher().dispatchMessageStatus(msg.msgId, -1L, ChatStatus.SEND_FAIL);
        }
    }

    /**
     * Logs a warning on every call that finds no user, so it logs once per blocked action.
     */
    public boolean isNullUser() {
        if (ObjectUtils.isNull(ImService.getInstance().getUser())) {
            ImLog.w("chat", "user is null");
            return true;
        }
        return false;
    }

}
