package com.zalnotix.android.module.pay;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

/**
 * The call-price confirm's state: the balance it is checked against and the once-only confirm.
 */
public class VideoCallConfirmViewModel extends CommonViewModel<DataRepository> {

    public VideoCallConfirmViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Only forwards the call to the repository. No state is kept here.
     */
    public void completeDreamLoverCallConfirmPrice() {
        mModel.completeDreamLoverCallConfirmPrice();
    }
}
