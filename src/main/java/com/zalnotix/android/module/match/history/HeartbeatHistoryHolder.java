/*
 * Binds one HeartMatch row. The row's own view model feeds the data-bound layout, while age,
 * gender icon, like level and match time are set on the views directly.
 */
package com.zalnotix.android.module.match.history;

import androidx.annotation.NonNull;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.databinding.ItemHeartMatchHistoryBinding;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;

import java.util.Date;

import unnamed.DateUtils;
import unnamed.AgeUtils;

public class HeartbeatHistoryHolder extends BaseQuickHolder<HeartMatch, ItemHeartMatchHistoryBinding> {

    public HeartHistoryViewModel historyViewModel = new HeartHistoryViewModel();

    public HeartbeatHistoryHolder(ItemHeartMatchHistoryBinding binding) {
        super(binding);
    }

    @Override
    public void convert(HeartMatch heartMatch) {
        super.convert(heartMatch);
        // Null while the row is a paging placeholder; in that case this method sets nothing.
        if (heartMatch != null) {
            // The variable id must match the one used in the row layout binding.
            binding.setVariable(BR.vm, historyViewModel);
            historyViewModel.match.setValue(heartMatch);
            binding.tvAge.setText(AgeUtils.getAge(heartMatch.getBirthday()));
            // Gender 1 shows the male icon; any other value shows the female one.
            binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(heartMatch.getGender() == 1 ? R.drawable.ic_male : R.drawable.ic_female, 0, 0, 0);
            // Stored like values 0, 1 and 2 become image levels 1, 2 and 3.
            binding.ivLikeLevel.setImageLevel(heartMatch.getLike() + 1);
            // Date reads the match time as epoch milliseconds, and it is shown as month-day
            // hour:minute.
            binding.tvTime.setText(DateUtils.getTimeString(new Date(historyViewModel.match.getValue().getMatchTime()), "MM-dd HH:mm"));
        }
    }

    @NonNull
    @Override
    public ItemHeartMatchHistoryBinding getBinding() {
        return binding;
    }
}
