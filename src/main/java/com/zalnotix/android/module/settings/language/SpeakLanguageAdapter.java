/*
 * Backs the spoken-language picker list: it binds LanguageItem rows through SpeakLanguageHolder,
 * keeps the user's selection in a list that taps can grow to at most three, and maps letters to
 * list positions for a side index. The host screen sets the data and then seeds the selection with
 * setUserSpeakList. It flips rows with toggleChecked and is told through CountLimitCallback when a
 * tap would go past the cap.
 */
package com.zalnotix.android.module.settings.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.android.databinding.ItemSpeakLanguageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LanguageItem;

public class SpeakLanguageAdapter extends BaseQuickAdapter<LanguageItem, SpeakLanguageHolder> implements SectionIndexer {

    /**
     * Selected items, held by reference; getSelectedList returns this same list, so callers see
     * later toggles. setUserSpeakList adds to it without checking the cap of three.
     */
    public List<LanguageItem> selected = new ArrayList<>();

    public CountLimitCallback uiCallback;

    public SpeakLanguageAdapter() {
        // Layout id 0 is passed because holders are created from the view binding in
        // onCreateDefViewHolder.
        super(0);
    }

    private void addSelected(int position) {
        // At three selected, a further add is refused and the callback, if set, is notified
        // instead; removal is never limited.
        if (selected.size() >= 3) {
            if (uiCallback != null) {
                uiCallback.countLimit();
            }
            return;
        }
        if (!selected.contains(getData().get(position))) {
            selected.add(getData().get(position));
        }
    }

    private void removeSelected(int position) {
        if (selected.contains(getData().get(position))) {
            selected.remove(getData().get(position));
        }
    }

    @Override
    public void convert(@NotNull SpeakLanguageHolder holder, @Nullable LanguageItem item) {
        holder.convert(item);
    }

    @NotNull
    @Override
    public SpeakLanguageHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new SpeakLanguageHolder(ItemSpeakLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            // Returns the first index whose upper-cased section initial equals the given character
            // code, e.g. 'B' (66) on a list starting A, A, B gives 2; -1 when no row has that
            // initial.
            if (getData().get(i).sectionName.toUpperCase(Locale.CHINESE).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The raw first character of the section name, widened to int, serves as the section
        // number.
        return getData().get(position).sectionName.charAt(0);
    }

    public List<LanguageItem> getSelectedList() {
        return selected;
    }

    public boolean isSelected(LanguageItem item) {
        return selected.contains(item);
    }

    public void setUiCallback(CountLimitCallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    public void setUserSpeakList(Set<String> userSpeakLanguageList) {
        if (userSpeakLanguageList == null || userSpeakLanguageList.size() <= 0) {
            return;
        }
        // Walks the current data, so this must run after the items are set; codes with no matching
        // item are ignored.
        for (LanguageItem item : getData()) {
            if (userSpeakLanguageList.contains(item.code)) {
                selected.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void toggleChecked(int position) {
        // Tapping a selected row removes it; tapping an unselected one tries to add it, subject to
        // the cap.
        if (isSelected(getData().get(position))) {
            removeSelected(position);
        } else {
            addSelected(position);
        }
    }

    public interface CountLimitCallback {
        void countLimit();
    }
}
