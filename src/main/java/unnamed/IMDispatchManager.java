/*
 * Routes frames from the IM connection into the message, user and conversation stores, then posts
 * one callback per registered listener to the main looper. New-message, offline-message,
 * offline-conversation, online-status, face and message-status work runs on a one-thread worker
 * executor, so those tasks run one at a time in the order they were submitted. Media-call and
 * system-notify frames are parsed on the caller's thread. Call frames are dropped when their
 * command id is already in an LRU cache or their room id is in a finished-room set, and that set
 * is filled when a call-finish message is handled. The unread total, the active chat id, the
 * blacklist and the pending caller are shared between the worker thread, the main thread and
 * callers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.android.im.model.IMBlack;
import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgTextTypingEntity;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.android.im.model.notify.SysNotifyType;
import com.cloud.im.proto.PbCommon.RspHead;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbMediaCall.S2CMediaCallNotify;
import com.cloud.im.proto.PbMediaCall.S2CMediaCallNtyAckRsp;
import com.cloud.im.proto.PbMediaCall.S2CMediaCallPermissionRsp;
import com.cloud.im.proto.PbMediaCall.S2CMediaCallRsp;
import com.cloud.im.proto.PbMessage.MsgTypeTypingReq;
import com.cloud.im.proto.PbOffline.Conversation;
import com.cloud.im.proto.PbOffline.S2CConversationRsp;
import com.cloud.im.proto.PbOffline.S2COfflineMsgRsp;
import com.cloud.im.proto.PbSysNotify.S2CSysNotify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every field is public, and the listener lists and stores are read by worker tasks and by
 * runnables posted to the main thread. Each dispatch method returns before its listeners run,
 * because every listener call goes through mainHandler.
 */
public class IMDispatchManager implements IMDispatcher {
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees an instance only
     * after it is fully built.
     */
    public static volatile IMDispatchManager instance;
    public MessageStore messageStore = MessageStore.getInstance();
    public ConversationManager conversationStore = ConversationManager.getInstance();
    public FriendManager userStore = FriendManager.getInstance();

    /**
     * Copy-on-write lists let handlers be added or removed while a worker or main-thread loop
     * iterates. A loop walks the snapshot taken when it started.
     */
    public CopyOnWriteArrayList<MessageHandler> messageHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ConversationHandler> conversationHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<TotalUnreadHandler> totalUnreadHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<MediaCallHandler> mediaCallHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<LiveVideoHandler> liveVideoHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ImDiamondHandler> imDiamondHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<NotifyListener> sysNotifyHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<TypingHandler> typingHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<CommandHandler> commandHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<FaceDiscoverHandler> faceDiscoverHandlers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnlineStatusHandler> onlineStatusHandlers = new CopyOnWriteArrayList<>();
    /**
     * A plain HashSet with no contains check on add, because the set itself rejects duplicates. It
     * is iterated only inside a runnable on the main thread.
     */
    public Set<VipInfoListener> vipInfoListeners = new HashSet<>();
    /**
     * Keyed by media-call command id, with at most 64 entries because the default size of each
     * entry is 1. The stored frame only marks the id as seen. Once 64 newer ids are added, the
     * oldest id is evicted and a frame with that id would be processed again.
     */
    public LruCache<String, Frame> frameCache = new LruCache<>(64);
    /**
     * Room ids are added on the main thread by handleMediaCallMsg, and no shown code removes them.
     * hasFinished checks this set before any call response, notify or ack is processed.
     */
    public Set<String> finishedCallRooms = new HashSet<>();
    /**
     * Synchronized because the worker task and the fetch callback in syncBlackList both add to it.
     * It is matched against message convId and against a call notify's fromUin.
     */
    public Set<Long> blackSet = Collections.synchronizedSet(new HashSet<>());
    /**
     * Bound to the main looper, so every posted listener callback runs on the UI thread in the
     * order it was posted.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so worker tasks never overlap. It is null after destroy, and execWorkTask
     * then builds a new one.
     */
    public ExecutorService workExecutor;
    /**
     * -1 means no chat is open. A message whose convId equals this value adds no unread count and
     * keeps its typing state, and typing frames are shown only when their sender matches it.
     */
    public long currentChattingId = -1;
    /**
     * A running total that the receive paths raise by their unread change and that
     * dispatchTotalUnreadCount can replace, reduce and floor at zero.
     */
    public int totalUnreadCount = 0;
    public ImConnection connection;
    /**
     * nextConvPage pre-increments this value, so the first follow-up conversation request asks for
     * page 2.
     */
    public int offlineConvPage = 1; // 请求离线会话的分页开始页

    /**
     * Set by the delayed incoming-call runnable when a call starts ringing. A later successful
     * notify ack passes it to ChatManager as the target user.
     */
    public IMUser pendingCallUser;

    /**
     * The order matters: the executor must exist before syncBlackList submits its task. The
     * blacklist set is handed to IMManager before it is filled, so IMManager holds the same set
     * object that later fills in.
     */
    public IMDispatchManager(ImConnection connection) {
        this.connection = connection;
        initWorkLoopGroup();
        //对黑名单进行初始化
        IMManager.getInstance().setBlackSet(blackSet);
        syncBlackList();
    }

    /**
     * Double-checked locking: the connection argument is used only by the call that creates the
     * instance, and later calls return the existing one whatever connection they pass.
     */
    public static IMDispatchManager getInstance(ImConnection connection) {
        if (instance == null) {
            synchronized (IMDispatchManager.class) {
                if (instance == null) {
                    instance = new IMDispatchManager(connection);
                }
            }
        }
        return instance;
    }

    /**
     * shutdownNow interrupts the running worker task and discards queued ones. Runnables already
     * posted to mainHandler still run. The singleton is cleared only when an executor existed, so
     * the next getInstance call builds a new dispatcher.
     */
    @Override
    public void destroy() {
        if (workExecutor != null) {
            try {
                workExecutor.shutdownNow();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                workExecutor = null;
                instance = null;
            }
        }
    }

    @Override
    public void dispatchTypingMessage(Frame frame) {
        MsgTypeTypingReq typingReq = FrameParser.parseTypingReq(frame);
        if (CheckUtils.notNull(typingReq) && typingReq.getFromUin() == currentChattingId) {
            for (TypingHandler handler : typingHandlers) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onTyping();
                    }
                });
            }
        }
    }

    /**
     * Overload for an already parsed batch. It runs the batch filters and store updates on the
     * caller's thread instead of the worker.
     */
    public void dispatchMessage(List<IMMessage> messages) {
        handleNotifiedMessages(messages);
    }

    @Override
    public void dispatchMessage(final Frame frame) {
        if (!IMManager.getInstance().isActive()) return;
        if (Cmd.kNewMsgNotify_VALUE == frame.getCmd()) {
            // Filter order in this task: the repeat check comes first, so duplicates never reach
            // live handlers. Live-room messages leave before the blacklist check and are never
            // stored. Blacklisted senders are dropped before command messages can fire callbacks.
            execWorkTask(new Runnable() {
                @Override
                public void run() {
                    IMMessage message = FrameParser.parseNewMsg(frame);
                    if (message == null) return;
                    // seq过滤已接收
                    if (isRepeatedMessage(message)) return;
                    // 直播间消息处理
                    if (message.streamId > 0) {
                        // Live-room messages are only forwarded to live handlers. They touch no
                        // store, conversation or unread count.
                        dispatchLiveMessage(message);
                        return;
                    }
                    // 黑名单消息过滤
                    if (isBlackMessage(message)) {
                        return;
                    }
                    // 命令型消息处理
                    if (handleCommand(message)) return;
                    // 音视频消息去重
                    if ((message.msgType == ChatType.MEDIA_CALL_CANCEL
                            || message.msgType == ChatType.MEDIA_CALL_DECLINE
                            || message.msgType == ChatType.MEDIA_CALL_END)
                            && handleMediaCall(message)) {
                        // Only a cancel, decline or end whose room already appears among the
                        // recent media-call messages of the conversation ends here. A first such
                        // message has already posted the finish callbacks, and it continues to be
                        // stored and shown.
                        return;
                    }
                    // 过滤Vip免费用户接收到的“招呼”消息
                    if (isBlockedVipFriend(message)) {
                        // Greeting and accept-friend messages are dropped completely for a non-VIP
                        // user, before the user or message is stored.
                        return;
                    }
                    // 非当前聊天会话的打字状态处理
                    if (message.convId != getActiveChatId()) {
                        // Typing state is kept only for the chat that is open. For any other
                        // conversation it is cleared before storage, so the stored copy never
                        // shows a typing indicator.
                        message.typing = false;
                        message.typingTime = 0;
                    }
                    // TYPING_TEXT also keeps a timer in its extension entity, and that timer is
                    // zeroed too for conversations that are not open.
                    if (message.msgType == ChatType.TYPING_TEXT && message.convId != getActiveChatId()) {
                        if (message.extensionData instanceof MsgTextTypingEntity) {
                            MsgTextTypingEntity entity = (MsgTextTypingEntity) message.extensionData;
                            entity.typingTime = 0;
                        }
                    }
                    // 获得金币的引导消息处理
                    if (message.msgType == ChatType.GUIDANCE && message.extensionData instanceof MsgGuideEntity) {
                        // For a gold-obtain guidance message, when isOnlineWithoutCall is true the
                        // message goes only to the diamond handlers' onMessageReceived and is not
                        // stored. Otherwise the handlers get a countdown callback and the message
                        // continues into storage.
                        MsgGuideEntity guideEntity = (MsgGuideEntity) message.extensionData;
                        if (guideEntity.type == SysNotifyType.GOLD_OBTAIN.value()) {
                            if (ImSettings.instance.isOnlineWithoutCall()) {
                                dispatchIMDiamondMessage(message);
                                return;
                            } else {
                                for (final ImDiamondHandler handler : imDiamondHandlers) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.onMessageCountDown(message);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    // 首先同步用户
                    IMUser user = IMUser.parseFromMessage(message);
                    // The sender parsed from the message is written to the user store before the
                    // message and the conversation are updated.
                    userStore.insertOrUpdate(user, true);

                    // 然后同步消息
                    IMMessage insertedMessage = messageStore.insertOrUpdate(message);
                    boolean updateConv = true;
                    // A greeting message whose conversation settings say not to insert it is still
                    // stored and listed, but no conversation is created or updated for it.
                    if (insertedMessage.msgType == ChatType.ADD_FRIEND && !ImSettings.instance.isInsertConversation(message.convId)) {
                        // 不插入会话的“招呼”消息
                        updateConv = false;
                    }
                    // Example: a message for the open chat gives 0, a MEDIA_CALL_END gives 0, a
                    // greeting kept out of the conversation list gives 0, and any other message
                    // gives 1.
                    int unReadChange = message.convId == getActiveChatId() || message.msgType == ChatType.MEDIA_CALL_END || !updateConv ? 0 : 1;

                    // 同步会话
                    ConversationInfo info = null;
                    // info stays null when the conversation is skipped, and then no conversation
                    // callback is sent below.
                    if (updateConv) {
                        info = conversationStore.insertOrUpdate(insertedMessage, unReadChange);
                    }

                    // One single-element list is built and shared by the runnable of every message
                    // handler.
                    final List<IMMessage> list = new ArrayList<>();
                    list.add(insertedMessage);
                    // 通知消息
                    for (final MessageHandler messageHandler : messageHandlers) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                messageHandler.onMessagesReceived(list);
                            }
                        });
                    }

                    // 通知会话刷新
                    if (null != info) {
                        // Greeting types trigger a full conversation-list refresh instead of a
                        // single-item change. AGREE_FRIEND first lets the conversation manager
                        // delete an empty greeting conversation.
                        if (insertedMessage.msgType == ChatType.ADD_FRIEND
                                || insertedMessage.msgType == ChatType.AGREE_FRIEND) {
                            checkGreetEmpty(insertedMessage);
                            dispatchConversationRefresh();
                        } else {
                            dispatchConversationChanged(info);
                        }
                    }

                    // 通知未读消息总数刷新
                    if (unReadChange > 0) {
                        // The field is raised before dispatchTotalUnreadCount is called with the
                        // new total and no reduction. Example: a total of 3 plus 1 calls
                        // dispatchTotalUnreadCount(4, 0), which stores 4 and posts 4.
                        totalUnreadCount = totalUnreadCount + unReadChange;
                        dispatchTotalUnreadCount(totalUnreadCount, 0);
                    }

                    // 日志记录
                    logMessageReceivedEvent(list);
                }
            });
        } else if (Cmd.kQueryMyOfflineMsgRsp_VALUE == frame.getCmd()) {
            // Handles one page of offline messages. Each non-empty page triggers a request for the
            // next page, so the chain stops only when a page leaves no messages after filtering.
            execWorkTask(new Runnable() {
                @Override
                public void run() {
                    S2COfflineMsgRsp offlineMsgRsp = FrameParser.parseOfflineMsgRsp(frame);
                    if (offlineMsgRsp != null) {
                        // A null or empty parse result ends the task, and no further page is
                        // requested.
                        List<IMMessage> offlineMessages = FrameParser.parseOfflineMessages(offlineMsgRsp.getMsgListList());
                        if (CheckUtils.notEmptyCollection(offlineMessages)) {
                            // Already stored, blacklisted and command messages are dropped before
                            // typing state is reset and before storing. A batch can become empty
                            // here, and then nothing is stored or requested.
                            final List<IMMessage> messages = filterCommandMessage(filterBlack(filterRepeated(offlineMessages)));
                            for (IMMessage message : messages) {
                                // 离线消息的打字状态处理
                                if (message.typing) {
                                    // Unlike live messages, offline messages lose their typing
                                    // state even when they belong to the open chat.
                                    message.typing = false;
                                    message.typingTime = 0;
                                }
                                if (message.msgType == ChatType.TYPING_TEXT && message.convId != getActiveChatId()) {
                                    if (message.extensionData instanceof MsgTextTypingEntity) {
                                        MsgTextTypingEntity entity = (MsgTextTypingEntity) message.extensionData;
                                        entity.typingTime = 0;
                                    }
                                }
                            }
                            if (CheckUtils.notEmptyCollection(messages)) {
                                // Sorts by ascending seq, so the last element holds the highest
                                // seq. A null entry compares equal to anything and is not moved on
                                // purpose.
                                Collections.sort(messages, new Comparator<IMMessage>() {
                                    @Override
                                    public int compare(IMMessage o1, IMMessage o2) {
                                        if (o1 == null || o2 == null) return 0;
                                        return Long.compare(o1.seq, o2.seq);
                                    }
                                });
                                // The whole batch is stored, but only the last message updates the
                                // user store and the conversation.
                                messageStore.insertOrReplace(messages);

                                IMMessage lastMessage = messages.get(messages.size() - 1);
                                // 首先同步用户
                                IMUser imUser = IMUser.parseFromMessage(lastMessage);
                                userStore.insertOrUpdate(imUser, true);
                                // 同步会话
                                int unReadChange = lastMessage.convId == getActiveChatId() ? 0 : messages.size();
                                ConversationInfo newConversation = conversationStore.insertOrUpdate(lastMessage, unReadChange);

                                // 通知消息刷新
                                for (final MessageHandler messageHandler : messageHandlers) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            messageHandler.onMessagesReceived(messages);
                                        }
                                    });
                                }
                                // 通知会话刷新
                                if (null != newConversation) {
                                    if (lastMessage.msgType == ChatType.ADD_FRIEND
                                            || lastMessage.msgType == ChatType.AGREE_FRIEND) {
                                        checkGreetEmpty(lastMessage);
                                        dispatchConversationRefresh();
                                    } else {
                                        dispatchConversationChanged(newConversation);
                                    }
                                }
                                // 通知未读消息总数刷新
                                if (unReadChange > 0) {
                                    totalUnreadCount = totalUnreadCount + unReadChange;
                                    dispatchTotalUnreadCount(totalUnreadCount, 0);
                                }
                                // 继续向服务端请求上一页离线消息
                                LogUtils.info("message dispatcher", "请求离线消息列表 convId: " + lastMessage.convId);
                                // The highest seq in the batch is the cursor for the next request.
                                // The send tag includes the convId, so the requests for different
                                // conversations carry distinct tags.
                                Frame offlineMsgFrame = FrameBuilder.createOfflineMsgFrame(connection.getUser(), lastMessage.convId, lastMessage.talkType.value(), lastMessage.seq);
                                connection.sendMsg(offlineMsgFrame, "kQueryMyOfflineMsgReq" + lastMessage.convId);
                                // 日志记录
                                logMessageReceivedEvent(messages);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void dispatchMediaCall(Frame frame) {
        if (CheckUtils.checkCmd(frame, Cmd.kMediaCallRsp_VALUE)) {
            S2CMediaCallRsp callRsp = FrameParser.parseMediaCallRsp(frame);
            if (CheckUtils.notNull(callRsp) && CheckUtils.notNull(callRsp.getRspHead())) {
                LogUtils.info("media call", "MediaCallRsp roomId=" + callRsp.getRoomId());
                // 已经通话挂断的房间Id
                if (hasFinished(callRsp.getRoomId())) return;
                // 去重
                if (CheckUtils.notNull(frameCache.get(callRsp.getCommandId()))) return;
                // The id is cached before processing. If the target-user lookup below fails, a
                // resent frame with the same id is still ignored.
                frameCache.put(callRsp.getCommandId(), frame);
                // 处理
                RspHead head = callRsp.getRspHead();
                if (head.getCode() == 0) {
                    // The target user is looked up by command id. When none is found, no prepared
                    // callback or timer follows.
                    final IMUser user = ChatManager.getInstance().fetchTargetUser(callRsp.getCommandId());
                    if (user == null) return;
                    final IMMediaCallPreparedInfo info = IMMediaCallPreparedInfo.parseFromPb(callRsp, user);
                    for (final MediaCallHandler handler : mediaCallHandlers) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onPrepared(info);
                            }
                        });
                    }
                    // 启动未应答时间监听
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The outgoing-call timer starts on the main thread with true as its
                            // fourth argument. The incoming path at 416 passes false.
                            ChatManager.getInstance().startMediaCallingTimer(
                                    callRsp.getToUin(), user, IMMediaCallType.valueOf(callRsp.getMediaType()),
                                    true, callRsp.getRoomId(), callRsp.getSource());
                        }
                    });
                } else {
                    // This lookup can return null, and the null is passed on to ChatManager.
                    IMUser user = ChatManager.getInstance().fetchTargetUser(callRsp.getCommandId());
                    // Busy goes to the online path, and any other non-zero code is treated as a
                    // failure. Both cases also dispatch the error to the call handlers.
                    if (head.getCode() == IMMediaCallError.BUSY.value()) {
                        // Example: a code equal to IMMediaCallError.BUSY calls onMediaCallOnline,
                        // while any other non-zero code calls onMediaCallFailed.
                        ChatManager.getInstance().onMediaCallOnline(callRsp.getToUin(), user,
                                IMMediaCallType.valueOf(callRsp.getMediaType()),
                                callRsp.getRoomId(), callRsp.getSource());
                    } else {
                        //如果有其他code, 通知通话失败
                        ChatManager.getInstance().onMediaCallFailed(callRsp.getToUin(), user,
                                IMMediaCallType.valueOf(callRsp.getMediaType()),
                                callRsp.getRoomId(), callRsp.getSource());
                    }
                    // 通知错误通知
                    dispatchMediaCallError(IMMediaCallErrorInfo.parseFromPb(head));
                }
            }
        } else if (CheckUtils.checkCmd(frame, Cmd.kMediaCallNotify_VALUE)) {
            // Incoming call or connection notify. The blacklist here is matched against the sender
            // uin, while stored messages are matched by convId.
            final S2CMediaCallNotify notify = FrameParser.parseMediaCallNotify(frame);
            if (CheckUtils.notNull(notify)) {
                LogUtils.info("media call", "MediaCallNotify roomId=" + notify.getRoomId() + " isCaller=" + notify.getIsCaller());
                // 黑名单消息过滤
                if (blackSet.contains(notify.getFromUin())) return;
                // 已经通话挂断的房间Id
                if (hasFinished(notify.getRoomId())) return;
                // 去重
                if (CheckUtils.notNull(frameCache.get(notify.getCommandId()))) return;
                // The command id is cached only after the blacklist and finished-room checks pass.
                frameCache.put(notify.getCommandId(), frame);
                // 处理
                final IMMediaCallConnectInfo info = IMMediaCallConnectInfo.parseFromPb(notify, frame.getVersion());
                final IMUser callerUser = IMUser.parseFromMediaCallNotify(notify);
                // Busy is decided now: the handlers posted below mark this very call as calling.
                final boolean busy = ImSettings.instance.isTalking(false) || ChatManager.getInstance().isCalling();
                // 延迟2s执行音视频响应
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the notify. The caller side only stops its ringing
                        // timer. The callee side starts a timer unless it was busy, and in both of
                        // those cases it sends the notify response.
                        if (notify.getIsCaller()) {
                            ChatManager.getInstance().stopMediaCallingTimer();
                        } else {
                            if (busy) {
                                // 已在通话中
                                LogUtils.info("media call", "call is running: " + info.roomId);
                            } else {
                                ChatManager.getInstance().startMediaCallingTimer(
                                        info.fromUin, callerUser, IMMediaCallType.valueOf(notify.getMediaType()),
                                        false, notify.getRoomId(), notify.getSource());
                                // Kept so that a later successful ack (kMediaCallNtyAckRsp) can set it as the
                                // chat target.
                                pendingCallUser = callerUser;
                            }
                            // The response swaps the notify's to and from uins, carries a new
                            // message id and the same room and media type, and is sent without a
                            // callback.
                            String msgId = IdUtils.createMsgId();
                            Frame data = FrameBuilder.createMediaCallNotifyRsp(
                                    notify.getToUin(), notify.getFromUin(),
                                    msgId, notify.getRoomId(), notify.getMediaType());
                            IMManager.getInstance().sendCommand(data, null);
                        }
                    }
                }, 2000);
                // 通知ui
                for (int i = 0; i < mediaCallHandlers.size(); i++) {
                    // An index loop lets each runnable know its position. Only the runnable for
                    // the last handler marks the call active and stores the caller, so earlier
                    // handlers in the same batch still see isCalling as false and get onComingIn.
                    final MediaCallHandler handler = mediaCallHandlers.get(i);
                    final int index = i;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (notify.getIsCaller()) {
                                handler.onConnected(info);
                            } else {
                                if (ImSettings.instance.isTalking(false) || ChatManager.getInstance().isCalling()) {
                                    // 已在通话中
                                } else {
                                    handler.onComingIn(info);
                                    // Compares with the list size when the runnable runs, not when
                                    // it was posted. With no handlers registered, nothing marks
                                    // the call as active.
                                    if (index == getMediaCallHandlers().size() - 1) {
                                        ChatManager.getInstance().setCalling(true);
                                        getUserStore().insertOrUpdate(callerUser, true);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } else if (CheckUtils.checkCmd(frame, Cmd.kMediaCallNtyAckRsp_VALUE)) {
            // Ack for an incoming-call response. It passes the same finished-room and command-id
            // checks before anything is dispatched.
            S2CMediaCallNtyAckRsp ackRsp = FrameParser.parseMediaCallNtyAckRsp(frame);
            if (CheckUtils.notNull(ackRsp)) {
                LogUtils.info("media call", "MediaCallNtyAckRsp roomId=" + ackRsp.getRoomId());
                // 已经通话挂断的房间Id
                if (hasFinished(ackRsp.getRoomId())) return;
                // 去重
                if (CheckUtils.notNull(frameCache.get(ackRsp.getCommandId()))) return;
                frameCache.put(ackRsp.getCommandId(), frame);
                // 处理
                RspHead head = ackRsp.getRspHead();
                // On success the main thread stops the ringing timer and sets pendingCallUser as
                // the target user before each handler's onAccepted runs, because all are posted in
                // this order.
                if (head.getCode() == 0) {
                    final IMMediaCallAcceptedInfo acceptedInfo = IMMediaCallAcceptedInfo.parseFromPb(ackRsp, frame.getVersion());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ChatManager.getInstance().stopMediaCallingTimer();
                            ChatManager.getInstance().setTargetUser(pendingCallUser);
                        }
                    });
                    for (final MediaCallHandler handler : mediaCallHandlers) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onAccepted(acceptedInfo);
                            }
                        });
                    }
                } else {
                    // A non-zero ack code becomes an error callback only, and the ringing timer is
                    // left running.
                    dispatchMediaCallError(IMMediaCallErrorInfo.parseFromPb(head));
                }
            }
        } else if (CheckUtils.checkCmd(frame, Cmd.kMediaCallPermissionRsp_VALUE)) {
            // The permission count is reset as soon as the command matches, even when parsing then
            // fails.
            ChatManager.getInstance().setPermissionCount(0);
            S2CMediaCallPermissionRsp permissionRsp = FrameParser.parseMediaCallPermissionRsp(frame);
            if (CheckUtils.notNull(permissionRsp)) {
                LogUtils.info("media call", "MediaCallPermissionRsp roomId=" + permissionRsp.getRoomId());
                // 已经通话挂断的房间Id
                if (hasFinished(permissionRsp.getRoomId())) return;
                // 去重
                if (CheckUtils.notNull(frameCache.get(permissionRsp.getCommandId()))) return;
                for (final MediaCallHandler handler : mediaCallHandlers) {
                    // The info is parsed again for each handler, so every handler gets its own
                    // instance.
                    final IMMediaCallPermissionInfo permissionInfo = IMMediaCallPermissionInfo.parseFromPb(permissionRsp);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onPermission(permissionInfo);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void dispatchMediaCallError(@NonNull final IMMediaCallErrorInfo info) {
        for (final MediaCallHandler handler : mediaCallHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onError(info);
                }
            });
        }
        LogUtils.error("message dispatcher", "收到音视频请求回复出错或者其它错误, code: " + info.error.value() + " desc: " + info.desc);
    }

    @Override
    public void dispatchMediaCallTimeout(@NonNull IMMessage message, @NonNull final IMMediaCallMsgType mediaCallMsgType) {
        if (IMMediaCallMsgType.NOT_ANSWER_BY == mediaCallMsgType ||
                IMMediaCallMsgType.NOT_ANSWER == mediaCallMsgType) {
            for (final MediaCallHandler handler : mediaCallHandlers) {
                final IMMediaCallFinishInfo info = IMMediaCallFinishInfo.parseFromMessage(message);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.info("message dispatcher", "音视频通话连接超时, mediaCallMsgType: " + mediaCallMsgType.name());
                        handler.onFinished(info);
                    }
                });
            }
        }
    }

    @Override
    public void dispatchOnlineStatusChanged(final Frame frame) {
        if (!IMManager.getInstance().isActive()) return;
        execWorkTask(new Runnable() {
            @Override
            public void run() {
                ArrayList<SubOnlineStatusInfo> statusInfos = null;
                if (Cmd.kSubOnlineStatusRsp_VALUE == frame.getCmd()) {
                    statusInfos = FrameParser.parseSubOnlineStatus(frame);
                } else if (Cmd.kOnlineStatusNotify_VALUE == frame.getCmd()) {
                    statusInfos = FrameParser.parseSubOnlineStatusFromNotify(frame);
                }
                if (statusInfos == null || statusInfos.isEmpty()) return;
                for (final OnlineStatusHandler handler : onlineStatusHandlers) {
                    final ArrayList<SubOnlineStatusInfo> finalStatusInfos = statusInfos;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onlineStatusChanged(finalStatusInfos);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void dispatchConversationRefresh() {
        for (final ConversationHandler handler : conversationHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onConversationRefresh();
                }
            });
        }
    }

    @Override
    public void dispatchConversationChanged(final ConversationInfo info) {
        for (final ConversationHandler handler : conversationHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onConversationChanged(info);
                }
            });
        }
    }

    @Override
    public void dispatchTotalUnreadCount(int totalCount, int reduceSize) {
        if (totalCount >= 0) totalUnreadCount = totalCount;
        if (reduceSize > 0) totalUnreadCount = totalUnreadCount - reduceSize;
        if (totalUnreadCount < 0) totalUnreadCount = 0;
        for (final TotalUnreadHandler handler : totalUnreadHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onTotalUnreadCountChanged(totalUnreadCount);
                }
            });
        }
    }

    @Override
    public void dispatchLiveMessage(final IMMessage message) {
        for (final LiveVideoHandler handler : liveVideoHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onMessageReceived(message);
                }
            });
        }
    }

    /**
     * Posts the message to each diamond handler's onMessageReceived, which differs from the
     * countdown callback used when the user is not online without a call.
     */
    public void dispatchIMDiamondMessage(IMMessage message) {
        for (final ImDiamondHandler handler : imDiamondHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onMessageReceived(message);
                }
            });
        }
    }

    @Override
    public void dispatchSysNotify(Frame frame) {
        if (CheckUtils.checkCmd(frame, Cmd.kSysNotify_VALUE)) {
            S2CSysNotify notify = FrameParser.parseSysNotify(frame);
            if (CheckUtils.notNull(notify)) {
                // 解析出空数据，取消流程
                NotifyPayload payload = NotifyParser.parseFromSysNotify(SysNotifyData.parseFromPb(notify));
                if (CheckUtils.isNull(payload)) return;
                final List<IMMessage> messages;
                if (CheckUtils.notEmptyCollection(payload.messages)) {
                    // seq过滤已接收
                    messages = messageStore.filterRepeated(payload.messages);
                    handleNotifiedMessages(messages);
                } else {
                    messages = null;
                }
                // 通知ui
                for (final NotifyListener listener : sysNotifyHandlers) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (CheckUtils.notEmptyCollection(messages)) {
                                listener.onMessagesNotified(messages);
                            }
                            if (CheckUtils.notEmptyCollection(payload.mediaCallMessages)) {
                                listener.onMediaCallNotified(payload.mediaCallMessages);
                            }
                            if (CheckUtils.notEmptyCollection(payload.sysMessages)) {
                                listener.onSysMessagesNotified(payload.sysMessages);
                            }
                            if (CheckUtils.notEmptyCollection(payload.liveReports)) {
                                listener.onLiveReport(payload.liveReports);
                            }
                            if (CheckUtils.notEmptyCollection(payload.instructions)) {
                                listener.onInstructionNotified(payload.instructions);
                            }
                            if (CheckUtils.notEmptyCollection(payload.payMessages)) {
                                listener.onPayNotified(payload.payMessages);
                            }
                            if (CheckUtils.notEmptyCollection(payload.adultPicMessages)) {
                                listener.onAdultPicNotified(payload.adultPicMessages);
                            }
                            if (CheckUtils.notEmptyCollection(payload.simulationMessages)) {
                                listener.onSimulationNotified(payload.simulationMessages);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void dispatchVipFetched(final long uid, final boolean isVip) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (VipInfoListener listener : vipInfoListeners) {
                    listener.onFetched(uid, isVip);
                }
            }
        });
    }

    @Override
    public void dispatchFaceDiscover(final Frame frame) {
        if (!IMManager.getInstance().isActive()) return;
        if (Cmd.kFaceDiscoverNotify_VALUE == frame.getCmd()) {
            execWorkTask(new Runnable() {
                @Override
                public void run() {
                    final FaceDiscoverInfo info = FrameParser.parseFaceDiscover(frame);
                    if (info == null) return;
                    for (final FaceDiscoverHandler handler : faceDiscoverHandlers) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onFaceDetect(info);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void dispatchSysNotify(final String orig) {
        // Null or empty strings are ignored; anything else is converted into a frame and goes
        // through the same kSysNotify path.
        if (CheckUtils.notEmptyString(orig)) {
            // The converted frame must carry the kSysNotify command, or the frame overload ignores
            // it.
            dispatchSysNotify(NotifyParser.convert2Frame(orig));
        }
    }

    @Override
    public void dispatchSendingMessage(final IMMessage sendingMessage, final IMUser sender) {
        execWorkTask(new Runnable() {
            @Override
            public void run() {
                if (sendingMessage.streamId > 0) {
                    // 直播间消息处理
                    dispatchLiveMessage(sendingMessage);
                    return;
                }
                // 去重：重复的音视频挂断消息
                if ((sendingMessage.msgType == ChatType.MEDIA_CALL_CANCEL
                        || sendingMessage.msgType == ChatType.MEDIA_CALL_DECLINE
                        || sendingMessage.msgType == ChatType.MEDIA_CALL_END)
                        && checkMediaCallMsgRepeat(sendingMessage)) {
                    return;
                }
                // A different overload from the receive path's insertOrUpdate(user, true).
                getUserStore().insertOrUpdate(sender);
                final IMMessage message = messageStore.insertOrUpdate(sendingMessage);
                // 通知消息
                for (final MessageHandler messageHandler : messageHandlers) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            List<IMMessage> list = new ArrayList<>();
                            list.add(message);
                            messageHandler.onMessagesReceived(list);
                        }
                    });
                }
                // 通知会话刷新
                final ConversationInfo info = conversationStore.insertOrUpdate(message, sender);
                if (null != info) {
                    for (final ConversationHandler handler : conversationHandlers) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onConversationChanged(info);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void dispatchTipsMessage(final IMMessage tipsMessage, final IMUser user) {
        execWorkTask(new Runnable() {
            @Override
            public void run() {
                userStore.insertOrUpdate(user);
                final IMMessage message = messageStore.insertOrUpdate(tipsMessage);
                // 通知消息
                for (final MessageHandler messageHandler : messageHandlers) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            List<IMMessage> list = new ArrayList<>();
                            list.add(message);
                            messageHandler.onMessagesReceived(list);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void dispatchMessageStatus(String msgId, long seq, ChatStatus status) {
        if (CheckUtils.notNull(msgId) && CheckUtils.notNull(status)) {
            execWorkTask(new StatusUpdateTask(this, msgId, seq, status));
        }
    }

    @Override
    public void dispatchCommand(final CmdType cmdType, final Object content) {
        for (final CommandHandler handler : commandHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onSimpleCommand(cmdType, content);
                }
            });
        }
    }

    @Override
    public void addMessageHandler(MessageHandler handler) {
        if (!messageHandlers.contains(handler)) {
            messageHandlers.add(handler);
        }
    }

    @Override
    public void removeMessageHandler(MessageHandler handler) {
        // Removing an unregistered handler does nothing. A runnable already posted for this
        // handler still runs.
        messageHandlers.remove(handler);
    }

    @Override
    public void addOnlineStatusHandler(OnlineStatusHandler handler) {
        if (!onlineStatusHandlers.contains(handler)) {
            onlineStatusHandlers.add(handler);
        }
    }

    @Override
    public void removeOnlineStatusHandler(OnlineStatusHandler handler) {
        onlineStatusHandlers.remove(handler);
    }

    @Override
    public void addConversationHandler(ConversationHandler handler) {
        if (!conversationHandlers.contains(handler)) {
            conversationHandlers.add(handler);
        }
    }

    @Override
    public void removeConversationHandler(ConversationHandler handler) {
        conversationHandlers.remove(handler);
    }

    @Override
    public void addTotalUnreadHandler(TotalUnreadHandler handler) {
        if (!totalUnreadHandlers.contains(handler)) {
            totalUnreadHandlers.add(handler);
        }
    }

    @Override
    public void removeTotalUnreadHandler(TotalUnreadHandler handler) {
        totalUnreadHandlers.remove(handler);
    }

    @Override
    public void addLiveVideoMsgHandler(LiveVideoHandler handler) {
        if (!liveVideoHandlers.contains(handler)) {
            liveVideoHandlers.add(handler);
        }
    }

    @Override
    public void removeLiveVideoMsgHandler(LiveVideoHandler handler) {
        liveVideoHandlers.remove(handler);
    }

    @Override
    public void addIMDiamondMsgHandler(ImDiamondHandler handler) {
        if (!imDiamondHandlers.contains(handler)) {
            imDiamondHandlers.add(handler);
        }
    }

    @Override
    public void removeIMDiamondMsgHandler(ImDiamondHandler handler) {
        imDiamondHandlers.remove(handler);
    }

    @Override
    public void removeVipInfoFetchListener(VipInfoListener listener) {
        vipInfoListeners.remove(listener);
    }

    @Override
    public void addVipInfoFetchListener(VipInfoListener listener) {
        // No contains check is needed here, because the set rejects duplicates.
        vipInfoListeners.add(listener);
    }

    @Override
    public void removeSysNotifyHandler(NotifyListener listener) {
        sysNotifyHandlers.remove(listener);
    }

    @Override
    public void addSysNotifyHandler(NotifyListener listener) {
        if (!sysNotifyHandlers.contains(listener)) {
            sysNotifyHandlers.add(listener);
        }
    }

    @Override
    public void addTypingHandler(TypingHandler handler) {
        if (!typingHandlers.contains(handler)) {
            typingHandlers.add(handler);
        }
    }

    @Override
    public void removeTypingHandler(TypingHandler handler) {
        typingHandlers.remove(handler);
    }

    @Override
    public void addCommandHandler(CommandHandler handler) {
        if (!commandHandlers.contains(handler)) {
            commandHandlers.add(handler);
        }
    }

    @Override
    public void removeCommandHandler(CommandHandler handler) {
        commandHandlers.remove(handler);
    }

    @Override
    public void addMediaCallHandler(MediaCallHandler handler) {
        if (!mediaCallHandlers.contains(handler)) {
            mediaCallHandlers.add(handler);
        }
    }

    @Override
    public void removeMediaCallHandler(MediaCallHandler handler) {
        mediaCallHandlers.remove(handler);
    }

    @Override
    public void addFaceDiscoverHandler(FaceDiscoverHandler handler) {
        if (!faceDiscoverHandlers.contains(handler)) {
            faceDiscoverHandlers.add(handler);
        }
    }

    @Override
    public void removeFaceDiscoverHandler(FaceDiscoverHandler handler) {
        faceDiscoverHandlers.remove(handler);
    }

    @Override
    public long getCurrentChattingId() {
        return currentChattingId;
    }

    @Override
    public void setCurrentChattingId(long chattingId) {
        // Plain write with no lock. The worker reads this value through getActiveChatId, and it
        // decides unread counts and typing state.
        currentChattingId = chattingId;
    }

    @Override
    public void dispatchOfflineConversation(Frame frame) {
        S2CConversationRsp conversationRsp = FrameParser.parseOfflineConversationRsp(frame);
        if (!CheckUtils.notNull(conversationRsp) || !CheckUtils.notNull(conversationRsp.getRspHead())) return;
        RspHead head = conversationRsp.getRspHead();
        if (head.getCode() == 0) {
            execWorkTask(new Runnable() {
                @Override
                public void run() {
                    List<Conversation> convList = conversationRsp.getConvListList();
                    if (convList != null && convList.size() > 0) {
                        // 对返回的离线会话进行离线消息拉取
                        for (Conversation conv : convList) {
                            LogUtils.info("message dispatcher", "请求离线消息列表 convId: " + conv.getChatUin());
                            Frame offlineMsgFrame = FrameBuilder.createOfflineMsgFrame(
                                    connection.getUser(), conv.getChatUin(), conv.getTalkType(), conv.getMinSeq());
                            connection.sendMsg(offlineMsgFrame, "kQueryMyOfflineMsgReq" + conv.getChatUin());
                        }
                        // 继续向服务端请求下一页离线会话
                        int curPage = nextConvPage();
                        LogUtils.info("message dispatcher", "发送离线会话列表请求 curPage: " + curPage);
                        Frame convFrame = FrameBuilder.createOfflineConversationReq(connection.getUser(), curPage);
                        connection.sendMsg(convFrame, "kQueryConversationMsgReq");
                    }
                }
            });
        } else {
            LogUtils.error("message dispatcher", "收到离线会话出错, code: " + head.getCode() + " desc: " + head.getDesc());
        }
    }

    /**
     * 请求离线会话的页码，每调用一次自增
     */
    private synchronized int nextConvPage() {
        // Synchronized so that concurrent callers get distinct pages. Example: the first call
        // moves the page from 1 to 2 and returns 2.
        return ++offlineConvPage;
    }

    /**
     * A static nested class that holds the dispatcher explicitly. On the worker it updates the
     * stored status, then posts one StatusNotifyTask per message handler.
     */
    private static class StatusUpdateTask implements Runnable {
        private final IMDispatchManager manager;
        private final String msgId;
        private final long seq;
        private final ChatStatus status;

        StatusUpdateTask(IMDispatchManager manager, String msgId, long seq, ChatStatus status) {
            this.manager = manager;
            this.msgId = msgId;
            this.seq = seq;
            this.status = status;
        }

        @Override
        public void run() {
            // The store is updated before any callback is posted, so handlers that re-read the
            // message see the new status.
            manager.getMessageStore().updateStatus(msgId, seq, status);
            for (final MessageHandler handler : manager.getMessageHandlers()) {
                manager.getMainHandler().post(new StatusNotifyTask(this, handler));
            }
        }
    }

    /**
     * Reads msgId and status from the parent task and always passes true as the third argument of
     * onMessageStatusChanged.
     */
    private static class StatusNotifyTask implements Runnable {
        private final StatusUpdateTask task;
        private final MessageHandler handler;

        StatusNotifyTask(StatusUpdateTask task, MessageHandler handler) {
            this.task = task;
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.onMessageStatusChanged(task.msgId, task.status, true);
        }
    }

    private CopyOnWriteArrayList<MessageHandler> getMessageHandlers() {
        return this.messageHandlers;
    }

    private Handler getMainHandler() {
        return this.mainHandler;
    }

    /**
     * Shuts down any previous executor first, which also clears the singleton when one existed. It
     * then creates a fixed pool of one thread so tasks run in order.
     */
    private void initWorkLoopGroup() {
        destroy();
        workExecutor = Executors.newFixedThreadPool(1);
    }

    /**
     * Recreates the executor when destroy has left it null. After shutdown without destroy,
     * execute would reject the task.
     */
    private void execWorkTask(Runnable runnable) {
        if (workExecutor == null) {
            initWorkLoopGroup();
        }
        workExecutor.execute(runnable);
    }

    /**
     * Fills the blacklist from two sources: the local store on the worker, and the remote fetch
     * callback, which also saves the fetched list to the local store. Neither source removes ids,
     * so the set only grows here.
     */
    private void syncBlackList() {
        execWorkTask(new Runnable() {
            @Override
            public void run() {
                try {
                    List<IMBlack> blackList = BlackListStore.getInstance().sync();
                    if (CheckUtils.notNull(blackList)) {
                        for (IMBlack black : blackList) {
                            blackSet.add(black.userId);
                        }
                    }
                } catch (Exception e) {
                    Log.e("IMDispatchManager", e.toString());
                }
            }
        });
        ImSettings.instance.fetchBlackList(IMManager.getInstance().getUserId(), new ImCallbacks.BlackListCallback() {
            @Override
            public void onBlackListFetched(List<Long> list) {
                try {
                    if (CheckUtils.notNull(list)) {
                        List<IMBlack> blackList = new ArrayList<>();
                        for (Long userId : list) {
                            blackList.add(new IMBlack(userId));
                            blackSet.add(userId);
                        }
                        BlackListStore.getInstance().update(blackList);
                    }
                } catch (Exception e) {
                    Log.e("IMDispatchManager", e.toString());
                }
            }
        });
    }

    /**
     * 会话内音视频消息重复过滤
     */
    private boolean checkMediaCallMsgRepeat(@NonNull IMMessage message) {
        // A null room id becomes an empty string. Near messages match only when their room id is
        // equal and non-null. Example: room "r1" among the recent media-call messages of the
        // conversation returns true, and any non-media-call message returns false.
        if (message.extensionData instanceof MsgMediaCallEntity) {
            // 过滤已处理音视频消息
            MsgMediaCallEntity mediaCallEntity = (MsgMediaCallEntity) message.extensionData;
            String roomId = mediaCallEntity.roomId == null ? "" : mediaCallEntity.roomId;
            List<IMMessage> nearMessages = MessageStore.getInstance().getNearlyMediaCallMessages(message.convId);
            for (IMMessage nearMsg : nearMessages) {
                if (nearMsg.extensionData instanceof MsgMediaCallEntity) {
                    MsgMediaCallEntity nearEntity = (MsgMediaCallEntity) nearMsg.extensionData;
                    if (roomId.equals(nearEntity.roomId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 会话中音视频结束消息的处理逻辑
     *
     * @return true: 不需要进行展示
     */
    private boolean handleMediaCallMsg(IMMessage finishMessage) {
        // 检查消息重复
        if (checkMediaCallMsgRepeat(finishMessage)) return true;
        // 检查通话对象
        IMUser targetUser = ChatManager.getInstance().getTargetUser();
        // A finish from someone other than the current call target is not applied, and the message
        // is still shown. With no target set, the finish is applied.
        if (targetUser != null && targetUser.getUid() != finishMessage.fromId) {
            return false;
        }
        // 停止通话等待计时器
        final IMMediaCallFinishInfo info = IMMediaCallFinishInfo.parseFromMessage(finishMessage);
        // Call state is reset on the main thread, and the room id is recorded so that later
        // response, notify and ack frames for that room are dropped by hasFinished.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ChatManager.getInstance().setCalling(false);
                ChatManager.getInstance().stopMediaCallingTimer();
                ChatManager.getInstance().stopMediaCallPermissionReq();
                if (CheckUtils.notNull(info.roomId)) {
                    finishedCallRooms.add(info.roomId);
                    LogUtils.info("media call", "通话结束===========\n" + info.toString());
                }
            }
        });
        // 通知ui
        for (final MediaCallHandler handler : mediaCallHandlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.info("message dispatcher", "音视频通话结束, mediaCallMsgType: " + info.mediaCallMsgType.name());
                    handler.onFinished(info);
                }
            });
        }
        // Returns false after handling, so the finish message is still stored and shown. Only a
        // repeat returns true.
        return false;
    }

    /**
     * 命令型消息处理
     */
    private boolean handleCommandMessage(@NonNull IMMessage message) {
        // VIDEO_PRELOAD is consumed even when its entity has another type, in which case no
        // callback is posted.
        if (message.msgType == ChatType.VIDEO_PRELOAD) {
            if (message.extensionData instanceof MsgVideoPreloadEntity) {
                final MsgVideoPreloadEntity preloadEntity = (MsgVideoPreloadEntity) message.extensionData;
                for (final CommandHandler handler : commandHandlers) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onVideoPreload(preloadEntity);
                        }
                    });
                }
            }
            return true;
        } else if (message.msgType == ChatType.GIFT && message.extensionData instanceof MsgGiftEntity) {
            final MsgGiftEntity giftEntity = (MsgGiftEntity) message.extensionData;
            if (giftEntity.scene == GiftScene.MEDIA_CALL) {
                for (final CommandHandler handler : commandHandlers) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onVideoCallGiftReceived(message, giftEntity);
                        }
                    });
                }
            }
        }
        // Gifts and all other types return false, so filterCommandMessage keeps them.
        return false;
    }

    /**
     * 判断是否为非Vip用户收到的“招呼”消息，若是则返回true
     */
    private boolean checkBlockVipAddFriend(IMMessage message) {
        // True only for greeting or accept-friend types while the user is not VIP. Example:
        // ADD_FRIEND for a VIP user returns false.
        return (message.msgType == ChatType.ADD_FRIEND || message.msgType == ChatType.AGREE_FRIEND)
                && !ImSettings.instance.isVip();
    }

    /**
     * 收到同意好友消息时，检查并删除空的“招呼”会话
     */
    private void checkGreetEmpty(IMMessage message) {
        // Only AGREE_FRIEND triggers the empty-greeting cleanup, and ADD_FRIEND does nothing here.
        if (message.msgType == ChatType.AGREE_FRIEND) {
            ConversationManager.getInstance().checkDeleteGreet();
        }
    }

    /**
     * 是否为黑名单消息
     */
    private boolean checkBlack(IMMessage message) {
        // Matches the conversation id, not the sender, so a whole conversation with a blacklisted
        // id is dropped.
        return blackSet.contains(message.convId);
    }

    /**
     * 批量通知消息统一处理
     */
    private void handleNotifiedMessages(List<IMMessage> list) {
        // Filter order: VIP greeting block, then blacklist, then command messages, which may post
        // callbacks, then repeats. The batch is not sorted, so the last element in the given order
        // decides the user, conversation and unread updates. Typing state is not reset on this
        // path.
        if (CheckUtils.notEmptyCollection(list)) {
            // seq过滤已接收
            final List<IMMessage> messages = messageStore.filterRepeated(filterCommandMessage(filterBlack(filterBlockVipFriend(list))));
            if (CheckUtils.notEmptyCollection(messages)) {
                messageStore.insertOrReplace(messages);

                IMMessage lastMessage = messages.get(messages.size() - 1);
                // 首先同步用户
                IMUser imUser = IMUser.parseFromMessage(lastMessage);
                userStore.insertOrUpdate(imUser, true);
                // 同步会话
                int unReadChange = lastMessage.convId == getActiveChatId() ? 0 : messages.size();
                ConversationInfo newConversation = conversationStore.insertOrUpdate(lastMessage, unReadChange);

                // 通知消息刷新
                for (final MessageHandler messageHandler : messageHandlers) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            messageHandler.onMessagesReceived(messages);
                        }
                    });
                }
                // 通知会话刷新
                if (null != newConversation) {
                    if (lastMessage.msgType == ChatType.ADD_FRIEND
                            || lastMessage.msgType == ChatType.AGREE_FRIEND) {
                        checkGreetEmpty(lastMessage);
                        dispatchConversationRefresh();
                    } else {
                        dispatchConversationChanged(newConversation);
                    }
                }
                // 通知未读消息总数刷新
                if (unReadChange > 0) {
                    totalUnreadCount = totalUnreadCount + unReadChange;
                    dispatchTotalUnreadCount(totalUnreadCount, 0);
                }
                // 日志记录
                logMessageReceivedEvent(messages);
            }
        }
    }

    /**
     * 是否已经通话结束
     */
    private boolean hasFinished(String roomId) {
        // A null or empty room id is never treated as finished.
        boolean result = CheckUtils.notEmptyString(roomId) && finishedCallRooms.contains(roomId);
        if (result) LogUtils.info("media call", "call finished: " + roomId);
        return result;
    }

    /**
     * 判断消息是否被重复接收
     */
    private boolean isRepeatedMessage(IMMessage message) {
        // Delegates to the message store, the same source filterRepeated uses for batches.
        return checkRepeated(message);
    }

    /**
     * 是否为黑名单消息
     */
    private boolean isBlackMessage(IMMessage message) {
        return checkBlack(message);
    }

    /**
     * 处理命令型消息
     */
    private boolean handleCommand(IMMessage message) {
        return handleCommandMessage(message);
    }

    /**
     * 处理音视频结束消息
     */
    private boolean handleMediaCall(IMMessage message) {
        return handleMediaCallMsg(message);
    }

    /**
     * 判断是否为需过滤的“招呼”消息，若是则返回true
     */
    private boolean isBlockedVipFriend(IMMessage message) {
        return checkBlockVipAddFriend(message);
    }

    private CopyOnWriteArrayList<MediaCallHandler> getMediaCallHandlers() {
        return mediaCallHandlers;
    }

    private MessageStore getMessageStore() {
        return messageStore;
    }

    private FriendManager getUserStore() {
        return userStore;
    }

    /**
     * Returns currentChattingId, the same value that getCurrentChattingId exposes.
     */
    private long getActiveChatId() {
        return currentChattingId;
    }

    /**
     * 过滤黑名单收到的消息
     */
    private List<IMMessage> filterBlack(List<IMMessage> messages) {
        // Builds a new list and leaves the input unchanged. The relative order of kept messages is
        // preserved.
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (!checkBlack(message)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * 过滤Vip免费用户从服务端批量收到的“招呼”消息
     */
    private List<IMMessage> filterBlockVipFriend(List<IMMessage> messages) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (!checkBlockVipAddFriend(message)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * 过滤命令型消息
     */
    private List<IMMessage> filterCommandMessage(List<IMMessage> messages) {
        // Filtering also dispatches: handleCommandMessage posts the preload and gift callbacks for
        // messages as it tests them.
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (!handleCommandMessage(message)) {
                result.add(message);
            }
        }
        return result;
    }

    private boolean checkRepeated(IMMessage message) {
        return messageStore.checkRepeated(message);
    }

    private List<IMMessage> filterRepeated(List<IMMessage> messages) {
        return messageStore.filterRepeated(messages);
    }

    /**
     * 日志记录
     */
    private void logMessageReceivedEvent(List<IMMessage> messages) {
        for (IMMessage message : messages) {
        }
    }
}
