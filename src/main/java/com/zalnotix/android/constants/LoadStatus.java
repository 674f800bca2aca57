/*
 * The four states of a load: idle, running, succeeded, failed.
 */
package com.zalnotix.android.constants;

public enum LoadStatus {
    IDLE,
    RUNNING,
    SUCCESS,
    FAILURE
}
