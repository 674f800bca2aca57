/*
 * Holds the rule that picks the pay dialog's mode from the user config.
 */
package com.zalnotix.android.module.pay;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

public class PayViewModel extends CommonViewModel<DataRepository> {

    public PayViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    /**
     * Returns true when there is no config or the visibility value is empty, and otherwise only
     * for "0". For example, "1" hides the button, so tapping a row pays directly.
     */
    public boolean showPayButton() {

        UserConfigResponse userConfig = getUserConfig();
        if (userConfig == null) {
            return true;
        }

        String payButtonVisibility = userConfig.getPayButtonVisibility();

        if (TextUtils.isEmpty(payButtonVisibility)) {
            return true;
        }

        return "0".equals(payButtonVisibility);
    }

}
