package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stands in for the Xiaomi push SDK's (not served) handler of PackageProcessor: message 0 starts a
 * task, 1 finishes it.
 */
public class ProcessorHandler extends Handler {
    public final PackageProcessor processor;

    public ProcessorHandler(PackageProcessor processor, Looper looper) {
        super(looper);
        this.processor = processor;
    }

    @Override
    public void handleMessage(Message msg) {
        PackageProcessor.PackageTask task = (PackageProcessor.PackageTask) msg.obj;
        if (msg.what == 0) {
            task.onStart();
        } else if (msg.what == 1) {
            task.onFinish();
        }
    }
}
