/*
 * A Room database that keeps the SKU, purchase and server-purchase tables in one file named
 * "app_billing_database". getAppDatabase builds one shared instance with double-checked locking on
 * the volatile INSTANCE. It uses the application context, so the instance holds no Activity.
 */
package com.zalnotix.android.module.pay.google.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.BillingDao;
import unnamed.BillingDaoImpl;
import unnamed.PurchaseDetails;
import unnamed.ServerDao;
import unnamed.ServerPurchase;
import unnamed.SkuDetails;

/**
 * The billing cache: products (SKUs), purchases, and the purchases the server has taken. The
 * billing DAO is the hand-written BillingDaoImpl.
 */
@Database(entities = {SkuDetails.class, PurchaseDetails.class, ServerPurchase.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static volatile AppDatabase INSTANCE;

    public BillingDao billingDao;

    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_billing_database").build();
                }
            }
        }
        return INSTANCE;
    }

    // Synchronized so that concurrent callers get the same lazily built BillingDaoImpl for this
    // database.
    public synchronized BillingDao getBillingDao() {
        if (billingDao == null) {
            billingDao = new BillingDaoImpl(this);
        }
        return billingDao;
    }

    // Implemented by Room's generated code, unlike the billing DAO.
    public abstract ServerDao getServerDao();
}
