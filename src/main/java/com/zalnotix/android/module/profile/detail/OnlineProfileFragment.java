package com.zalnotix.android.module.profile.detail;

/**
 * The profile page of a user met online.
 */
public class OnlineProfileFragment extends ProfileFragment {
}
