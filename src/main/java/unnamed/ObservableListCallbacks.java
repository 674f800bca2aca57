/*
 * Builds a data-binding list callback that passes each change of an observable list to the
 * matching notify call on a RecyclerView adapter.
 */
package unnamed;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards the changes of an ObservableList to a RecyclerView adapter. ListCallbackUtils and
 * ListChangeHelper are this class under other names.
 */
public class ObservableListCallbacks {

    protected ObservableListCallbacks() {
    }

    /**
     * The returned callback holds the adapter, so the adapter stays reachable for as long as the
     * list keeps the callback registered.
     */
    public static <L extends ObservableList> ObservableList.OnListChangedCallback<L> getListChangedCallback(final RecyclerView.Adapter<?> adapter) {
        return new ObservableList.OnListChangedCallback<L>() {
            @Override
            public void onChanged(L sender) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(L sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(L sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(L sender, int fromPosition, int toPosition, int itemCount) {
                // A moved range is redrawn as a full data-set change, because RecyclerView's
                // notifyItemMoved takes only one item.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(L sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        };
    }
}
