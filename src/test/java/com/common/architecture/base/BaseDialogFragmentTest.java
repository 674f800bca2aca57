/*
 * Checks under Robolectric that a BaseDialogFragment subclass runs initView when shown and
 * receives the bus events it registers there while showing. It then checks that dismissDialog goes
 * through the overridden dismiss and calls the dismiss listener, after which the dialog gets no
 * more bus events. The recording subclass logs each step into one list, so the test can assert the
 * whole order at once.
 */
package com.common.architecture.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EventBus;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    /**
     * Test subclass that logs its callbacks, in order, into calls.
     */
    public static class PayDoneDialog extends BaseDialogFragment {
        final List<String> calls = new ArrayList<>();

        public PayDoneDialog() {
            super("page");
        }

        @Override
        public int initContentView() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public String getClassName() {
            return PayDoneDialog.class.getName();
        }

        @Override
        public AlertDialog.Builder getDialogBuilder() {
            return null;
        }

        @Override
        public void initView(View view) {
            calls.add("initView");
            // The subscription has this dialog as owner, and the test expects it to end on
            // dismissal: the send after dismissDialog must not add a second paid.
            EventBus.getDefault().register(this, "token_pay_success", () -> calls.add("paid"));
        }

        @Override
        public void dismiss() {
            calls.add("dismiss");
            super.dismiss();
        }
    }

    @Test
    public void dismissDialogGoesThroughDismissAndTheDialogLeavesTheBus() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayDoneDialog dialog = new PayDoneDialog();
        dialog.setDialogDismissListener(d -> dialog.calls.add("dismissed"));

        dialog.showDialog(activity, activity.getSupportFragmentManager());
        // Runs the posted fragment transaction so the dialog exists and is showing before the
        // assert.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());
        EventBus.getDefault().sendNoMsg("token_pay_success");
        dialog.dismissDialog();
        // Lets the dismissal finish before the second send, so that send tests a fully dismissed
        // dialog.
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().sendNoMsg("token_pay_success");

        // One paid comes from the first send and none from the later send, and dismiss is logged
        // before the listener's dismissed.
        assertEquals(List.of("initView", "paid", "dismiss", "dismissed"), dialog.calls);
    }
}
