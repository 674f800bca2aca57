/*
 * Checks that a CommonRefreshLayout wrapping a RecyclerView calls its load-more listener when the
 * list is scrolled to the end. It must call the listener once while that load is pending, and
 * again after finishLoadMore when the end is reached anew. The list is built in code, so
 * onFinishInflate is called by hand.
 */
package com.common.architecture.ui.widget.refreshLayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonRefreshLayoutTest {

    @Test
    public void scrollingToTheEndLoadsMoreOnceUntilFinished() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonRefreshLayout layout = new CommonRefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Thirty rows of 100 pixels make 3000 pixels of content, taller than the 1000-pixel
        // layout, so the list can scroll and reach its end.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        layout.addView(list);
        // As when the layout is inflated with the list inside.
        layout.onFinishInflate();
        int[] loads = {0};
        layout.setOnLoadMoreListener(() -> loads[0]++);
        // Asks for a 400 by 1000 layout so the list has a fixed viewport for the scroll distances
        // below.
        activity.setContentView(layout, new ViewGroup.LayoutParams(400, 1000));
        ShadowLooper.idleMainLooper();

        // After 500 pixels, 3000 - 1000 - 500 = 1500 pixels are still below the viewport, so no
        // load yet.
        list.scrollBy(0, 500);
        assertEquals(0, loads[0]);
        // The 5000-pixel scroll stops at the end of the list and starts one load; the extra 10
        // pixels while loading must not start another.
        list.scrollBy(0, 5000);
        list.scrollBy(0, 10);
        assertEquals(1, loads[0]);
        layout.finishLoadMore();
        // Scrolling back and then to the end again after finishLoadMore fires the listener a
        // second time.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        assertEquals(2, loads[0]);
    }
}
