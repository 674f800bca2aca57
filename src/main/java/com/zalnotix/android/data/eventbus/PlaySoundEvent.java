/*
 * A serializable event carrying one flag that says whether a sound should be played.
 */
package com.zalnotix.android.data.eventbus;

import java.io.Serializable;

public class PlaySoundEvent implements Serializable {
    public boolean playSound;

    public PlaySoundEvent(boolean playSound) {
        this.playSound = playSound;
    }

    public boolean isPlaySound() {
        return playSound;
    }
}
