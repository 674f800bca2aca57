/*
 * Exposes final references to a settings layout's parts: a back ImageView, a status-bar view,
 * three TextViews, and ten nested bindings of included rows, five typed ItemSettingSwitchBinding
 * and five ItemSettingTextBinding. A subclass passes all fifteen through the protected constructor
 * once, after ViewsOnlyBinding initialises, so callers reach a row's own views through its nested
 * binding.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ActivitySettingsBinding extends ViewsOnlyBinding {
    public final ImageView ivBack;
    /**
     * Each layout field holds a nested binding for an included row, typed by which row layout was
     * included, so a switch row and a text row are not interchangeable.
     */
    public final ItemSettingTextBinding layoutBlacklist;
    public final ItemSettingSwitchBinding layoutBlurEffect;
    public final ItemSettingTextBinding layoutFeedback;
    public final ItemSettingSwitchBinding layoutFriendOnline;
    public final ItemSettingSwitchBinding layoutIncomingCall;
    public final ItemSettingTextBinding layoutLanguage;
    public final ItemSettingSwitchBinding layoutLikeReminder;
    public final ItemSettingSwitchBinding layoutMessageNotice;
    public final ItemSettingTextBinding layoutRateUs;
    public final ItemSettingTextBinding layoutVersion;
    public final View statusBarView;
    public final TextView tvLogout;
    public final TextView tvPrivacyPolicy;
    public final TextView tvTermsOfUse;

    /**
     * Null until a subclass stores a value; it is untyped and nothing in this class reads it.
     */
    protected Object mVm;

    /**
     * Parameters run alphabetically by name, so callers must match each argument by name, not by
     * its position in the layout.
     */
    protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBack,
            ItemSettingTextBinding layoutBlacklist,
            ItemSettingSwitchBinding layoutBlurEffect,
            ItemSettingTextBinding layoutFeedback,
            ItemSettingSwitchBinding layoutFriendOnline,
            ItemSettingSwitchBinding layoutIncomingCall,
            ItemSettingTextBinding layoutLanguage,
            ItemSettingSwitchBinding layoutLikeReminder,
            ItemSettingSwitchBinding layoutMessageNotice,
            ItemSettingTextBinding layoutRateUs,
            ItemSettingTextBinding layoutVersion,
            View statusBarView,
            TextView tvLogout,
            TextView tvPrivacyPolicy,
            TextView tvTermsOfUse) {
        super(bindingComponent, root);
        this.ivBack = ivBack;
        this.layoutBlacklist = layoutBlacklist;
        this.layoutBlurEffect = layoutBlurEffect;
        this.layoutFeedback = layoutFeedback;
        this.layoutFriendOnline = layoutFriendOnline;
        this.layoutIncomingCall = layoutIncomingCall;
        this.layoutLanguage = layoutLanguage;
        this.layoutLikeReminder = layoutLikeReminder;
        this.layoutMessageNotice = layoutMessageNotice;
        this.layoutRateUs = layoutRateUs;
        this.layoutVersion = layoutVersion;
        this.statusBarView = statusBarView;
        this.tvLogout = tvLogout;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermsOfUse = tvTermsOfUse;
    }
}
