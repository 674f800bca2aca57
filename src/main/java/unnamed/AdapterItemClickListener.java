package unnamed;

/**
 * OnItemClickListener under another name.
 */
public interface AdapterItemClickListener<A> extends OnItemClickListener<A> {
}
