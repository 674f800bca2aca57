/*
 * An activity with no members of its own, so it behaves exactly like AppCompatActivity.
 */
package com.zalnotix.android.module.profile.video;

import androidx.appcompat.app.AppCompatActivity;

public class VideoCutActivity extends AppCompatActivity
{
}
