package com.zalnotix.android.push.huawei;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.zalnotix.android.R;
import com.zalnotix.android.data.db.dao.PushTokenDao;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.PushToken;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import unnamed.ChatManager;
import unnamed.CropTransformation;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.RoundedCornersTransformation;

public class AppHmsMessageService extends HmsMessageService {
    /**
     * Builds and posts a notification from push data; blocks on the image load, so it must not run
     * on the main thread.
     */
    public static void showNotificationNative(Context context, Map<String, Object> data, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        Notification notification;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default_notification_channel_id");
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Same resource id is used below as the fallback large icon.
        mBuilder.setSmallIcon(R.drawable.ic_notification_small);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_small);
        // 加载推送中的大图标，失败时使用默认图标
        Bitmap bitmap = null;
        Future<Bitmap> future = ImageLoader.with(context).asBitmap().load(data.get("imgicon"))
                .apply(new RequestOptions().transforms(new CropTransformation(), new RoundedCornersTransformation(10))).submit();
        try {
            // Any load failure leaves bitmap null so the default icon is used instead.
            bitmap = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            mBuilder.setLargeIcon(bitmap);
        } else {
            mBuilder.setLargeIcon(defaultBitmap);
        }
        // Casts assume "content" and "title" hold strings; other types throw ClassCastException.
        mBuilder.setTicker((String) data.get("content"));
        mBuilder.setContentTitle((String) data.get("title"));
        mBuilder.setContentText((String) data.get("content"));
        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification replaces the extras
        // of the previous pending intent.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pi);
        notification = mBuilder.build();
        // Channel must exist on Android O and later or the notification is not shown; recreating
        // an existing channel has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("default_notification_channel_id", "myApp", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Fixed id 0, so each call replaces the previous notification rather than stacking.
        notificationManager.notify(0, notification);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);


        // Saved locally before the handshake update is sent.
        LocalDataSourceImpl.getInstance().setHuaWeiPushToken(token);
        ChatManager.getInstance().sendHandshakeUpdate();

        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            PushTokenDao pushTokenDao = AppRoomDatabase.getDatabase().pushTokenDao();
            // Type 3 marks this token's source in the shared token table.
            PushToken pushToken = new PushToken(3, token);
            pushTokenDao.insert(pushToken);
            EventBus.getDefault().send(pushToken, PushToken.class);
        });


        LogUtils.d("notify", "update huawei token");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }

}
