/*
 * Holds the match history item that a row's layout binds to, set by
 * QuickMatchHistoryHolder.convert.
 */
package com.zalnotix.android.module.match.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.MatchHistoryItem;

public class QuickMatchHistoryItemViewModel extends ViewModel {
    public MutableLiveData<MatchHistoryItem> item = new MutableLiveData<>();
}
