package com.android.im.model.message;

import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgImageEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgTextTypingEntity;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;

/**
 * The kind of a chat message, with the class of the extension entity it carries (null: text only).
 * On the wire a type is its ordinal.
 */
public enum ChatType {
    /**
     * The ordinal is the wire value. Add new types at the end only, and never reorder or remove
     * one, or stored and received types shift meaning.
     */
    TEXT(null),
    IMAGE(MsgImageEntity.class),
    SAY_HI(null),
    GIFT(MsgGiftEntity.class),
    QUESTION(MsgQuestionEntity.class),
    TIPS_BLOCK(null),
    TIPS_ANCHOR_TASK(null),
    ADD_FRIEND(null),
    AGREE_FRIEND(null),
    MEDIA_CALL_CANCEL(MsgMediaCallEntity.class),
    MEDIA_CALL_DECLINE(MsgMediaCallEntity.class),
    MEDIA_CALL_END(MsgMediaCallEntity.class),
    TYPING_TEXT(MsgTextTypingEntity.class),
    GUIDANCE(MsgGuideEntity.class),
    VIDEO_PRELOAD(MsgVideoPreloadEntity.class);

    /**
     * Null means the message carries only content and no extensionData.
     */
    public final Class<?> entityClass;

    ChatType(Class<?> entityClass) {
        this.entityClass = entityClass;
    }
}
