/*
 * Watches state changes of an am.b. Entering am.c.binding calls a with am.b.a(manager) and 60000L;
 * any other new state calls b with the same argument.
 */
package unnamed;

import com.xiaomi.push.service.am;

public class BindingStateListener implements am.b.a {
    public final am.b manager;

    public BindingStateListener(am.b manager) {
        this.manager = manager;
    }

    @Override
    public void a(am.c oldState, am.c newState, int i) {
        if (newState == am.c.binding) {
            am.b.a_6(this.manager).a(am.b.a(this.manager), 60000L);
        } else {
            am.b.a_6(this.manager).b(am.b.a(this.manager));
        }
    }
}
