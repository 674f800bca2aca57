package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Provides static methods for serializing collection classes.
 */
public final class CollectionSerializer {
  /**
   * Reads a count corresponding to the number of elements that will be read
   * from the stream.
   */
  public static int readCount(ObjectInputStream stream) throws IOException {
    return stream.readInt();
  }
  /**
   * Writes the data necessary for {@code multiset} to be serialized.
   */
  public static <E> void writeMultiset(Multiset<E> multiset,
    ObjectOutputStream stream) throws IOException {
    // Writes one entry per distinct element followed by its count; readMultiset must read the
    // fields back in the same order.
    int entryCount = multiset.entrySet().size();
    stream.writeInt(entryCount);
    for (Multiset.Entry<E> entry : multiset.entrySet()) {
      stream.writeObject(entry.getElement());
      stream.writeInt(entry.getCount());
    }
  }
  /**
   * Populates {@code multiset} with the data read from the stream.
   */
  public static <E> void readMultiset(Multiset<E> multiset, ObjectInputStream stream,
      int size) throws IOException, ClassNotFoundException {
    for (int i = 0; i < size; i++) {
      @SuppressWarnings("unchecked") // reading data stored by writeMultiset
      E element = (E) stream.readObject();
      int count = stream.readInt();
      multiset.add(element, count);
    }
  }
  /**
   * Writes the data necessary for <code>multimap</code> to be serialized.
   */
  public static <K, V> void writeMultimap(Multimap<K, V> multimap,
      ObjectOutputStream stream) throws IOException {
    // The layout is the key count, then for each key the key, the number of its values, and each
    // value.
    stream.writeInt(multimap.asMap().size());
    for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
      stream.writeObject(entry.getKey());
      stream.writeInt(entry.getValue().size());
      for (V value : entry.getValue()) {
        stream.writeObject(value);
      }
    }
  }
  /**
   * Creates a new FieldAccessor on the specified class, assuming that the handed
   * fieldName exists.
   */
  public static <T> FieldAccessor<T> accessorFor(Class<T> clazz, String fieldName) {
    try {
      Field field = clazz.getDeclaredField(fieldName);
      return new FieldAccessor<>(field);
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e); // programmer error
    }
  }
  /** Wrapper around a Field that is made accessible once. */
  public static final class FieldAccessor<T> {
    public final Field field;
    public FieldAccessor(Field field) {
      this.field = field;
      // Access checks are turned off once here, so set and setInt never expect an
      // IllegalAccessException.
      field.setAccessible(true);
    }
    /** Sets the field to a new value. */
    public void set(T instance, Object value) {
      try {
        field.set(instance, value);
      } catch (IllegalAccessException impossible) {
        throw new AssertionError(impossible);
      }
    }
    /**
     * The int is boxed and passed to Field.set, which unboxes it for a primitive int field.
     */
    public void setInt(T instance, int value) {
      try {
        field.set(instance, value);
      } catch (IllegalAccessException impossible) {
        throw new AssertionError(impossible);
      }
    }
  }
}
