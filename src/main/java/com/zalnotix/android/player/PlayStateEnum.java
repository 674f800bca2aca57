package com.zalnotix.android.player;

/**
 * Playback lifecycle states; comments on each constant give the intended meaning.
 */
public enum PlayStateEnum {

      /**
     * 闲置状态
     */
    STATE_IDLE,

    /**
     * 准备状态
     */
    STATE_PREPARING,
    /**
     * 准备
     */
    STATE_PREPARED,

    /**
     * 播放状态
     */
    STATE_PLAYING,

    /**
     * 暂停状态
     */
    STATE_PAUSE
}
