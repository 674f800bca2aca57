package com.zalnotix.android.module.member;

/**
 * What the membership page shows first.
 */
public enum MemberData {
    VIDEO_CALL
}
