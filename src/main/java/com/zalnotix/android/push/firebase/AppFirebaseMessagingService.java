package com.zalnotix.android.push.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalnotix.android.data.db.dao.PushTokenDao;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.PushToken;

import org.jetbrains.annotations.NotNull;

import unnamed.ChatManager;
import unnamed.EventBus;
import unnamed.InAppNotificationHandler;

public class AppFirebaseMessagingService extends FirebaseMessagingService {



    /**
     * Hands every incoming message to the in-app notification handler with the application
     * context.
     */
    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        InAppNotificationHandler.getInstance().parseInAppData(getApplicationContext(), remoteMessage);
    }

    /**
     * A new token is stored on the write executor, and the handshake update that carries it
     * follows.
     */
    @Override
    public void onNewToken(@NotNull String token) {
        super.onNewToken(token);


        // Stored off the main thread; type 0 marks this token's source, and the event is sent only
        // after the insert.
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            PushTokenDao pushTokenDao = AppRoomDatabase.getDatabase().pushTokenDao();
            PushToken pushToken = new PushToken(0, token);
            pushTokenDao.insert(pushToken);
            EventBus.getDefault().send(pushToken, PushToken.class);
            ChatManager.getInstance().sendHandshakeUpdate();
        });


    }
}
