/*
 * Callback for a tap on a child view inside a list item.
 */
package unnamed;

import android.view.View;

public interface OnItemChildClickListener<A> {
    void onItemChildClick(A adapter, View view, int position);
}
