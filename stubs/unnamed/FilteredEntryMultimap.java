package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.Map;

/**
 * Stands in for Guava's package-private com.google.common.collect.FilteredEntryMultimap: the entries
 * of unfilteredMultimap that satisfy the predicate, through Guava's public Multimaps.filterEntries.
 */
public abstract class FilteredEntryMultimap<K, V> {
    public final Multimap<K, V> unfilteredMultimap;
    public final Predicate<? super Map.Entry<K, V>> predicate;
    public final Multimap<K, V> filtered;

    public FilteredEntryMultimap(Multimap<K, V> unfiltered, Predicate<? super Map.Entry<K, V>> predicate) {
        this.unfilteredMultimap = unfiltered;
        this.predicate = predicate;
        this.filtered = Multimaps.filterEntries(unfiltered, predicate);
    }

    public Predicate<? super Map.Entry<K, V>> entryPredicate() {
        return predicate;
    }

    public Collection<V> get(K key) {
        return filtered.get(key);
    }

    public Collection<V> removeAll(Object key) {
        return filtered.removeAll(key);
    }

    public Collection<V> replaceValues(K key, Iterable<? extends V> values) {
        return filtered.replaceValues(key, values);
    }

    /**
     * Calls createEntries on every call, unlike Guava, where AbstractMultimap creates the entries
     * collection once, caches it and returns that same collection afterwards.
     */
    public Collection<Map.Entry<K, V>> entries() {
        return createEntries();
    }

    public abstract Collection<Map.Entry<K, V>> createEntries();
}
