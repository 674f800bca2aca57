/*
 * When the connection comes up, startForeground is called on both the push service and the service
 * from XMJobService.a(), using XMPushService.a() and XMPushService.a(service). The inner service
 * is then taken out of the foreground and the binding is dropped.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xiaomi.push.service.XMJobService;
import com.xiaomi.push.service.XMPushService;

public class XMPushServiceConnection implements ServiceConnection {

    public final XMPushService service;

    public XMPushServiceConnection(XMPushService xmPushService) {
        this.service = xmPushService;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        PushLogger.info("onServiceConnected " + iBinder);
        Service innerService = XMJobService.a();
        if (innerService != null) {
            this.service.startForeground(XMPushService.a(), XMPushService.a(this.service));
            innerService.startForeground(XMPushService.a(), XMPushService.a(this.service));
            // stopForeground(true) also removes the inner service's notification, while the push
            // service stays in the foreground.
            innerService.stopForeground(true);
            // Unbinding right away means this work happens once per bind.
            this.service.unbindService(this);
            return;
        }
        // With no inner service, the connection stays bound and nothing is moved to the
        // foreground.
        PushLogger.warn("XMService connected but innerService is null " + iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
