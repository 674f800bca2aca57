package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

/**
 * Stands in for Facebook Login's button (the sign-in SDK is not used here): a plain button.
 */
public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }
}
