/*
 * Checks that EventBus, AppEventBus, AppMessenger and MessageBus all reach the same registrations.
 * Receivers register by owner object, either with a token and a payload type or with a bare token.
 * Unregistering an owner drops all of its entries. tearDown unregisters the shared receiver
 * because the default bus lives on past each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class EventBusTest {

    private final Object receiver = new Object();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(receiver);
    }

    @Test
    public void theFourNamesShareOneRegistry() {
        List<Object> got = new ArrayList<>();
        // The token is Integer.class and the payload type is Integer, so only Integer payloads
        // sent under that token are delivered.
        EventBus.getDefault().register(receiver, Integer.class, Integer.class, got::add);
        EventBus.getDefault().register(receiver, "token_get_user_info", () -> got.add("info"));

        AppEventBus.getDefault().send(7, Integer.class);
        AppMessenger.getDefault().sendNoMsg("token_get_user_info");
        // Nothing is registered for this token, so it adds nothing to got.
        MessageBus.getDefault().sendNoMsg("token_login_out");
        // A message of another type under the same token is not for this receiver.
        AppEventBus.getDefault().send("seven", Integer.class);

        assertEquals(List.of(7, "info"), got);
    }

    @Test
    public void anUnregisteredReceiverGetsNothing() {
        List<Object> got = new ArrayList<>();
        Object other = new Object();
        EventBus.getDefault().register(receiver, "token_pay_success", () -> got.add("receiver"));
        EventBus.getDefault().register(other, "token_pay_success", () -> got.add("other"));

        // Removing one owner leaves the other's registration for the same token in place.
        EventBus.getDefault().unregister(receiver);
        MessageBus.getDefault().sendNoMsg("token_pay_success");
        EventBus.getDefault().unregister(other);
        // Both owners are gone now, so this send reaches no one and got keeps its single entry.
        MessageBus.getDefault().sendNoMsg("token_pay_success");

        assertEquals(List.of("other"), got);
    }
}
