/*
 * Adapts LanguageItem rows for the translation-language list through TranslateLanguageHolder and
 * maps section letters to positions for a letter index. It uses the same lookup rules as the
 * spoken-language adapter but keeps no selection state.
 */
package com.zalnotix.android.module.settings.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.android.databinding.ItemTranslateLanguageBinding;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LanguageItem;

public class TranslateLanguageAdapter extends BaseQuickAdapter<LanguageItem, TranslateLanguageHolder> implements SectionIndexer {

    public TranslateLanguageAdapter() {
        // Layout id 0 is passed because holders are built from the view binding in
        // onCreateDefViewHolder.
        super(0);
    }

    @Override
    public void convert(@NotNull TranslateLanguageHolder holder, @Nullable LanguageItem item) {
        holder.convert(item);
    }

    @NotNull
    @Override
    public TranslateLanguageHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new TranslateLanguageHolder(ItemTranslateLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            // Linear scan for the first row whose upper-cased initial equals the section code,
            // e.g. 'C' (67) on rows A, C, C gives 1; -1 if no row matches.
            if (getData().get(i).sectionName.toUpperCase(Locale.CHINESE).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return getData().get(position).sectionName.charAt(0);
    }
}
