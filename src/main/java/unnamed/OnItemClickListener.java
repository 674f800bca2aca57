/*
 * Callback for a tap on a whole list item, by position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener<A> {
    void onItemClick(A adapter, View view, int position);
}
