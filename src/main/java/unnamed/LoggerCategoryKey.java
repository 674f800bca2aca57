package unnamed;

/**
 * Helper class for creating and comparing logger keys, which are based on 
 * a string value, compared by case sensitive string equality.
 */
public class LoggerCategoryKey {

    /** 
     * The key itself. 
     */
    public String key;

    /**
     * The hash code of the key.
     */
    public int hash;


    /**
     * Create a new key with the supplied string.
     */
    public LoggerCategoryKey(String key) {
        this.key = key;
        // The hash is computed once at construction; the key must be non-null and should not be
        // reassigned afterwards, or hashCode and equals will disagree.
        this.hash = key.hashCode();
    }
    
	/**
	 * Checked exceptions from the lookup are rethrown as NoClassDefFoundError with the original as
	 * its cause. Runtime exceptions and errors pass through unchanged.
	 */
	public static Class prefetchClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (Throwable t) {
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof Error) throw (Error)t;
			NoClassDefFoundError e = new NoClassDefFoundError();
			e.initCause(t);
			throw e;
		}
	}
	/**
	 * Filled lazily on the first equals call with a non-null argument. Concurrent first calls may
	 * each do the lookup, which is harmless because they store the same class.
	 */
	public static Class cachedClass;
    /**
     * Compare with another key; equal only for instances of the cached class with the same string.
     */
    @Override
	public final boolean equals(Object rval) {
        if (this == rval) {
            return true;
        }

        if (rval != null) {
			Class keyClass = cachedClass;
			if (keyClass == null) {
				keyClass = prefetchClass("unnamed.LoggerCategoryKey");
				cachedClass = keyClass;
			}
			// Matches on the exact runtime class, so subclasses never compare equal.
			if (keyClass == rval.getClass()) {
				return key.equals(((LoggerCategoryKey) rval).key);
			}
		}
        return false;
    }

    /**
     * Return the hash of the key.
     */
    @Override
	public final int hashCode() {
        return hash;
    }
}
