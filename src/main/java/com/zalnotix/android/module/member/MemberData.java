package com.zalnotix.android.module.member;

/**
 * The VIP benefits the VIP screen can open on.
 */
public enum MemberData {
    /**
     * Callers pass only the ordinal as the page, so reordering the constants changes which benefit
     * existing callers open on.
     */
    VIDEO_CALL
}
