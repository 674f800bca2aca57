/*
 * Binds one row of the spoken-language list, asking the owning adapter whether the row starts a
 * letter section and whether it is selected.
 */
package com.zalnotix.android.module.settings.language;

import android.view.View;

import com.zalnotix.android.databinding.ItemSpeakLanguageBinding;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;

import unnamed.LanguageItem;

public class SpeakLanguageHolder extends BaseQuickHolder<LanguageItem, ItemSpeakLanguageBinding> {

    public SpeakLanguageAdapter adapter;

    public SpeakLanguageHolder(ItemSpeakLanguageBinding binding, SpeakLanguageAdapter adapter) {
        super(binding);
        this.adapter = adapter;
    }

    @Override
    public void convert(LanguageItem data) {
        super.convert(data);
        int sectionForPosition = adapter.getSectionForPosition(getLayoutPosition());
        // The header shows only on the first row of its section, e.g. rows A, A, B show headers at
        // positions 0 and 2.
        if (getLayoutPosition() == adapter.getPositionForSection(sectionForPosition)) {
            binding.sectionLayout.setVisibility(View.VISIBLE);
            binding.sectionText.setText(data.sectionName);
        } else {
            binding.sectionLayout.setVisibility(View.GONE);
        }
        binding.languageName.setText(data.name);
        if (data.locked) {
            // Locked languages stay selected and cannot be toggled
            itemView.setEnabled(false);
            binding.check.setEnabled(false);
            // Showing the check here does not add the item to the adapter's selection list.
            binding.check.setSelected(true);
        } else {
            // Both branches set the enabled state because a recycled holder may have last been
            // bound to a locked row.
            itemView.setEnabled(true);
            binding.check.setEnabled(true);
            binding.check.setSelected(adapter.isSelected(data));
        }
    }

}
