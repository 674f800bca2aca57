/*
 * Shows a SetMultimap through a predicate on its entries, so only entries that pass appear. The
 * filtering itself comes from FilteredEntryMultimap. This class narrows the inherited return types
 * to Set and supplies createEntries for the entry view.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public final class FilteredSetMultimap<K, V> extends FilteredEntryMultimap<K, V> implements FilteredSetMultimapView<K, V> {
    public FilteredSetMultimap(SetMultimap<K, V> unfiltered, Predicate<? super Map.Entry<K, V>> predicate) {
        super(unfiltered, predicate);
    }

    @Override
    public SetMultimap<K, V> unfiltered() {
        // The cast holds because the constructor only accepts a SetMultimap as the unfiltered
        // source.
        return (SetMultimap) this.unfilteredMultimap;
    }

    @Override
    public Set<V> get(K key) {
        return (Set) super.get(key);
    }

    @Override
    public Set<V> removeAll(Object key) {
        return (Set) super.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        return (Set) super.replaceValues(key, values);
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return (Set) super.entries();
    }

    @Override
    public Set<Map.Entry<K, V>> createEntries() {
        // Sets.filter returns a live view, so entries added to or removed from the underlying
        // multimap show up here without rebuilding.
        return Sets.filter(this.unfiltered().entries(), this.entryPredicate());
    }
}
