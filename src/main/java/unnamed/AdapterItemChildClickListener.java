package unnamed;

/**
 * OnItemChildClickListener under another name.
 */
public interface AdapterItemChildClickListener<A> extends OnItemChildClickListener<A> {
}
