/*
 * Declares a collection that keeps a count for each element, with count-based add, remove and
 * setCount beside the usual Collection methods. It also offers a view of the distinct elements and
 * a view of Entry pairs holding an element and its count.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nullable;

@GwtCompatible
public interface Multiset<E> extends Collection<E> {
    @Override
    boolean contains(@Nullable Object element);

    @Override
    Iterator<E> iterator();

    int count(@Nullable Object element);

    int add(@Nullable E element, int occurrences);

    @Override
    boolean add(E element);

    int remove(@Nullable Object element, int occurrences);

    @Override
    boolean remove(@Nullable Object element);

    Set<E> elementSet();

    Set<Entry<E>> entrySet();

    @Override
    boolean equals(@Nullable Object object);

    @Override
    int hashCode();

    int setCount(E element, int count);

    /**
     * Takes both the expected current count and the new one and returns a boolean, unlike the
     * two-argument setCount, which returns an int.
     */
    boolean setCount(E element, int oldCount, int newCount);

    @Override
    boolean containsAll(Collection<?> elements);

    public interface Entry<E> {
        E getElement();

        int getCount();
    }
}
