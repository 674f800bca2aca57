package com.xiaomi.push.service;

/**
 * Stands in for the Xiaomi push SDK's (not served) client login table: the client states (c), and
 * the login info (b) with its service (a_6, beside a with the same parameter), its bind-timeout job
 * (a) and its state listener (a).
 */
public class am {
    public enum c { unbind, binding, binded }

    public static class b {
        public final XMPushService service;
        public final XMPushService.i timeoutJob;

        public b(XMPushService service, XMPushService.i timeoutJob) {
            this.service = service;
            this.timeoutJob = timeoutJob;
        }

        public static XMPushService a_6(b info) {
            return info.service;
        }

        public static XMPushService.i a(b info) {
            return info.timeoutJob;
        }

        public interface a {
            void a(c oldState, c newState, int reason);
        }
    }
}
