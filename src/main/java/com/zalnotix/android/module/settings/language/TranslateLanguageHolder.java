/*
 * Binds one language row: a section header shown only on the first row of its section, the name
 * with its first letter capitalised, and the selected state. The holder asks its adapter how
 * positions map to sections.
 */
package com.zalnotix.android.module.settings.language;

import android.view.View;

import com.zalnotix.android.databinding.ItemTranslateLanguageBinding;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;

import unnamed.LanguageItem;

public class TranslateLanguageHolder extends BaseQuickHolder<LanguageItem, ItemTranslateLanguageBinding> {

    public TranslateLanguageAdapter adapter;

    public TranslateLanguageHolder(ItemTranslateLanguageBinding binding, TranslateLanguageAdapter adapter) {
        super(binding);
        this.adapter = adapter;
    }

    /**
     * For example, "english" becomes "English". An empty or null name throws here, and the name is
     * returned unchanged.
     */
    private String upperCaseFirst(String name) {
        try {
            char[] arr = name.toCharArray();
            arr[0] = Character.toUpperCase(arr[0]);
            return new String(arr);
        } catch (Exception e) {
            return name;
        }
    }

    @Override
    public void convert(LanguageItem item) {
        super.convert(item);
        int section = adapter.getSectionForPosition(getLayoutPosition());
        int position = getLayoutPosition();
        // The header shows only when this row is the position the adapter reports as the start of
        // its section, so each section's later rows hide it.
        if (position == adapter.getPositionForSection(section)) {
            binding.layoutSection.setVisibility(View.VISIBLE);
            binding.tvSection.setText(item.sectionName);
        } else {
            binding.layoutSection.setVisibility(View.GONE);
        }
        binding.tvName.setText(upperCaseFirst(item.name));
        binding.layoutItem.setSelected(item.selected);
    }

}
