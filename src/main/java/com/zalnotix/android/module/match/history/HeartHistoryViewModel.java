/*
 * Holds the one history match that a row binds to; each row holder creates its own instance
 * directly.
 */
package com.zalnotix.android.module.match.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalnotix.android.data.db.entity.HeartMatch;

public class HeartHistoryViewModel extends ViewModel {

    public MutableLiveData<HeartMatch> match = new MutableLiveData<>();


}
