/*
 * Holds the analytics source codes for diamond and VIP purchases and marker annotations kept only
 * in source. Each entry carries its int code in a public field. Only PayDiamondFrom has a reverse
 * lookup from a code to an entry.
 */
package com.module.common.analytics.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TGAConstant {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatFromType {
    }

    /**
     * The codes are not in numeric order and have gaps (6, 7, 14 and 36 are absent), so a lookup
     * cannot index by code and scans instead.
     */
    public enum PayDiamondFrom {
        UNKNOWN(-1),
        DEEP_LINK_SHOP(1),
        DEEP_LINK_CALL(2),
        HOME_DIAMOND(3),
        ME_BANNER(4),
        QUICK_MATCH_NOT_ENOUGH(5),
        IM_GIFT_NOT_ENOUGH(8),
        IM_QUICK_GIFT_NOT_ENOUGH(9),
        LIVE_GIFT_NOT_ENOUGH(10),
        START_DISCOUNT(11),
        MATCH_LIVE_EXIT(111),
        BOTTOM_TAB_SWITCH(113),
        EXIT_IM_CHAT(114),
        EXIT_PROFILE(115),
        VIDEO_LIVING_NOT_ENOUGH(12),
        RANDOM_MATCH_LIMIT_UNLOCK(13),
        DREAM_CALL(15),
        IM_CHAT_CALL(16),
        PROFILE_CALL(17),
        HISTORY_CALL(18),
        FLOAT_ACCEPT_CALL(19),
        FULL_ACCEPT_CALL(20),
        STORY_CALL(21),
        LIVE_VIDEO_GIFT(22),
        IM_REQUEST_GIFT(23),
        FAIRY_BOARD_CALL(24),
        FAIRY_BOARD_DETAIL_CALL(25),
        EMPTY_FRIEND_MATCH(26),
        FIERY_VIDEOS_CALL(27),
        FRIEND_ANALOG_FULL_CALL(28),
        SUPER_ANALOG_FULL_CALL(29),
        ME_PROFILE_DIAMOND(30),
        ANALOG_SMALL_FLOAT_CALL(31),
        ANALOG_BIG_FLOAT_CALL(32),
        MATCH_LIVE_FINISH_EXIT(33),
        MATCH_LIVE_FINISH_CALL(34),
        CONVERSATION_CALL(35),
        GENDER_DIALOG(37);

        public int from;

        /**
         * Each code appears on exactly one entry, so at most one entry can match a lookup.
         */
        PayDiamondFrom(int from) {
            this.from = from;
        }

        // Falls back to UNKNOWN when no entry has the given code.
        public static PayDiamondFrom valueOf(int from) {
            // This is a linear scan in declaration order. For example, 113 returns
            // BOTTOM_TAB_SWITCH, while 6 finds nothing and returns UNKNOWN, whose own code is -1.
            for (PayDiamondFrom payDiamondFrom : values()) {
                if (payDiamondFrom.from == from) {
                    return payDiamondFrom;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The codes run 0 to 21 without gaps, and each equals its entry's ordinal, for example DEFAULT
     * 0 and MATCH_MUTE 21. There is no lookup by code here.
     */
    public enum PayVipFrom {
        DEFAULT(0),
        DEEP_LINK(1),
        HOME_ACTION(2),
        ME_ACTION(3),
        IM_TRANSLATE_LIMIT(4),
        LIVING_TRANSLATE_LIMIT(5),
        DREAM_LOVER_LOCK(6),
        MATCH_END_CALL(7),
        HISTORY_CALL(8),
        MESSAGE_SEND(9),
        IM_SEND_GIFT(10),
        IM_CALL(11),
        PROFILE_CALL(12),
        STRATEGY_CALL(13),
        VIDEO_CALL(14),
        IM_PICTURE(15),
        IM_CAMERA(16),
        IM_EMOJI(17),
        IM_GIF(18),
        IM_VOICE(19),
        LIVING_SWITCH_CAMERA(20),
        MATCH_MUTE(21);

        public int from;

        PayVipFrom(int from) {
            this.from = from;
        }
    }

    /**
     * These annotations have SOURCE retention and no members, so they are gone after compilation
     * and nothing can read them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileFromType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportFromType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoCallFromType {
    }
}
