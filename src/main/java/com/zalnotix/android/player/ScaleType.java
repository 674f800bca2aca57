package com.zalnotix.android.player;

/**
 * How video content is fitted to the view bounds.
 */
public enum ScaleType {


    FIT_CENTER,   // 不拉伸，贴紧边框

    CENTER_CROP,  // 适配拉伸，裁切超出部分

    TOP_CROP      // 底部拉伸并贴边，上层裁切。
}
