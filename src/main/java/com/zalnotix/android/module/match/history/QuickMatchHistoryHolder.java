/*
 * Fills one match history row: convert binds the row's item view model to the layout and sets the
 * name, the country name and the flag image from the item's country value.
 */
package com.zalnotix.android.module.match.history;

import androidx.annotation.NonNull;

import com.zalnotix.android.BR;
import com.zalnotix.android.databinding.ItemQuickMatchHistoryBinding;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;

import unnamed.CountryUtils;
import unnamed.MatchHistoryItem;

public class QuickMatchHistoryHolder extends BaseQuickHolder<MatchHistoryItem, ItemQuickMatchHistoryBinding> {
    public QuickMatchHistoryItemViewModel itemViewModel;

    public QuickMatchHistoryHolder(ItemQuickMatchHistoryBinding binding) {
        super(binding);
        // One item view model per holder, reused for every item the holder is bound to.
        itemViewModel = new QuickMatchHistoryItemViewModel();
    }

    @Override
    public void convert(MatchHistoryItem item) {
        super.convert(item);
        if (item == null) {
            // A row whose item has not loaded gets no new data, so its views keep whatever the
            // holder last showed.
            return;
        }

        // The binding variable id must match the layout's view model variable.
        binding.setVariable(BR.vm, itemViewModel);
        itemViewModel.item.setValue(item);

        String country = item.getCountry();
        binding.tvName.setText(item.getName());
        binding.tvCountry.setText(CountryUtils.getCountryNameSafety(context, country));

        binding.civFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
    }

    @NonNull
    @Override
    public ItemQuickMatchHistoryBinding getBinding() {
        return binding;
    }
}
