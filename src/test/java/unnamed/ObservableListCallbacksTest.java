/*
 * Runs under Robolectric so a RecyclerView adapter can be built, and checks that the callback from
 * ListChangeHelper turns ObservableArrayList changes into adapter range notifications. The minimal
 * adapter takes its size from the list. It binds nothing, because only notifications matter here.
 * An observer records each insert or remove as a sign, a start position and a count, so the whole
 * sequence can be compared with one list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservableListCallbacksTest {

    @Test
    public void listChangesReachTheAdapterAsRanges() {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // The count follows the live list, so it matches the ranges that the adapter
                // reports.
                return list.size();
            }
        };
        // The observer records inserts and removals only. Other change kinds would leave no trace
        // here.
        List<String> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add("+" + positionStart + "," + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                seen.add("-" + positionStart + "," + itemCount);
            }
        });
        // The callback is registered after the observer, so every list change below is recorded.
        list.addOnListChangedCallback(ListChangeHelper.getListChangedCallback(adapter));

        list.addAll(Arrays.asList("a", "b", "c"));
        list.remove("b");
        list.clear();

        // Adding three items gives +0,3. Removing b at index 1 gives -1,1. Clearing the two that
        // remain gives -0,2.
        assertEquals(Arrays.asList("+0,3", "-1,1", "-0,2"), seen);
    }
}
