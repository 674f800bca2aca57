package com.xiaomi.push.service;

/**
 * Stands in for the Xiaomi push SDK's (not served) client login table: the client states (c), and
 * the login info (b) with its service, its bind-timeout job and its state listener, under the names
 * a decompiler gave them (a_2, a_6).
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

        public interface a_2 {
            void a(c oldState, c newState, int reason);
        }
    }
}
