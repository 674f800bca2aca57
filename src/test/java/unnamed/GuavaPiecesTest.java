/*
 * Tests CollectionSerializer's stream helpers for Guava multisets and multimaps, its field
 * accessors, and the filtered view given by FilteredSetMultimap. The serializer tests write into a
 * byte buffer through ObjectOutputStream, and read reopens those bytes for reading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class GuavaPiecesTest {

    @Test
    public void multisetComesBackAsWritten() throws Exception {
        Multiset<String> written = HashMultiset.create(Arrays.asList("a", "a", "b"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            CollectionSerializer.writeMultiset(written, out);
        }
        ObjectInputStream in = read(bytes);
        Multiset<String> read = HashMultiset.create();
        // readCount reads the count written first, and readMultiset then reads that many entries
        // into the empty target.
        CollectionSerializer.readMultiset(read, in, CollectionSerializer.readCount(in));
        assertEquals(written, read);
    }

    @Test
    public void multimapIsWrittenKeyByKeyWithItsValues() throws Exception {
        Multimap<String, Integer> multimap = ArrayListMultimap.create();
        multimap.put("a", 1);
        multimap.put("a", 2);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            CollectionSerializer.writeMultimap(multimap, out);
        }
        ObjectInputStream in = read(bytes);
        // The layout is the number of distinct keys (1), then for each key the key itself, its
        // value count (2) and its values in order.
        assertEquals(1, in.readInt());
        assertEquals("a", in.readObject());
        assertEquals(2, in.readInt());
        assertEquals(Arrays.asList(1, 2), Arrays.asList(in.readObject(), in.readObject()));
    }

    @Test
    public void fieldAccessorSetsFinalFields() {
        Holder holder = new Holder();
        // Holder's fields are final and set only in its constructor, so these values can get in
        // only through the accessors.
        CollectionSerializer.accessorFor(Holder.class, "name").set(holder, "set");
        CollectionSerializer.accessorFor(Holder.class, "count").setInt(holder, 7);
        assertEquals("set", holder.name);
        assertEquals(7, holder.count);
    }

    @Test
    public void filteredSetMultimapShowsOnlyMatchingEntries() {
        SetMultimap<String, Integer> all = HashMultimap.create();
        all.put("a", 1);
        all.put("a", 2);
        all.put("b", 3);
        // The predicate keeps entries whose value is above 1, which are (a,2) and (b,3); that is
        // why entries() has 2.
        FilteredSetMultimap<String, Integer> big = new FilteredSetMultimap<>(all, e -> e.getValue() > 1);
        assertEquals(ImmutableSet.of(2), big.get("a"));
        assertEquals(2, big.entries().size());
        // removeAll on the view removes only the matching values from the backing multimap, so
        // (a,1) stays.
        assertEquals(ImmutableSet.of(2), big.removeAll("a"));
        assertEquals(ImmutableSet.of(1), all.get("a"));
    }

    private static ObjectInputStream read(ByteArrayOutputStream bytes) throws IOException {
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * The constructor sets null and 0, so "set" and 7 can only have come through the accessors.
     */
    static class Holder {
        final String name;
        final int count;

        Holder() {
            name = null;
            count = 0;
        }
    }
}
