/*
 * Names the preloaded live stream being exited by its stream id.
 */
package com.zalnotix.android.data.eventbus;

public class UserLivePreloadExitEvent {
    public String streamId;

    public UserLivePreloadExitEvent(String streamId) {
        this.streamId = streamId;
    }
}
