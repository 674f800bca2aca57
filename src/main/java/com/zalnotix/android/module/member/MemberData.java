package com.zalnotix.android.module.member;

/**
 * The membership benefits; the page opens on the one whose ordinal it is given.
 */
public enum MemberData {
    DEFAULT,
    VIDEO_CALL
}
