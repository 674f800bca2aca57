package unnamed;

import com.google.common.collect.SetMultimap;

/**
 * Stands in for Guava's package-private com.google.common.collect.FilteredSetMultimap interface: a
 * filtered view over a SetMultimap.
 */
public interface FilteredSetMultimapView<K, V> {
    SetMultimap<K, V> unfiltered();
}
