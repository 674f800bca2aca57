package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * BRVAH's item click listener.
 */
public interface RecyclerItemClickListener extends OnItemClickListener {
}
