/*
 * Persists billing SKU details and purchase records in two SQLite tables through Room, and exposes
 * them as insert, delete and observable-query operations. Writes use insertion adapters and shared
 * DELETE statements that the constructor builds once per instance. Each write runs inside its own
 * transaction. Reads return LiveData whose Callable re-runs the query whenever the invalidation
 * tracker reports a change to the observed tables. The SKU-with-purchases query reads all SKU rows
 * and collects their ids as keys. It then fills one purchase list per id through a batched IN
 * query on the purchase table, all within one transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDaoImpl implements BillingDao {
  // Owns transactions, query execution and the invalidation tracker used by every method below.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SkuDetails> __insertionAdapterOfSkuDetails;

  public final EntityInsertionAdapter<PurchaseDetails> __insertionAdapterOfPurchaseDetails;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSku;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPurchase;

  public BillingDaoImpl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    // Binds SkuDetails fields to the four placeholders in column order, and a null String field
    // binds SQL NULL. INSERT OR REPLACE removes and replaces a row that conflicts on a key
    // constraint instead of failing the batch.
    this.__insertionAdapterOfSkuDetails = new EntityInsertionAdapter<SkuDetails>(__db) {
      @Override
      @Nullable
      public String createQuery() {
        return "INSERT OR REPLACE INTO `billing_sku_details` (`sku_id`,`sku_type`,`sku_price`,`original_json`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SkuDetails value) {
        if (value.skuId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.skuId);
        }
        if (value.skuType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.skuType);
        }
        if (value.skuPrice == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.skuPrice);
        }
        if (value.originalJson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.originalJson);
        }
      }
    };
    // Binds PurchaseDetails in the column order of the INSERT, and conflicts replace the existing
    // row as for SKUs.
    this.__insertionAdapterOfPurchaseDetails = new EntityInsertionAdapter<PurchaseDetails>(__db) {
      @Override
      @Nullable
      public String createQuery() {
        return "INSERT OR REPLACE INTO `billing_purchase_details` (`purchase_token`,`order_id`,`sku_id`,`purchase_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PurchaseDetails value) {
        if (value.purchaseToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.purchaseToken);
        }
        if (value.orderId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderId);
        }
        if (value.skuId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.skuId);
        }
        // purchaseTime is a primitive long, so it has no null case and is always bound as an
        // integer.
        stmt.bindLong(4, value.purchaseTime);
      }
    };
    // Shared statements are compiled once and reused, so callers must acquire and release them
    // around each use, as the delete methods do.
    this.__preparedStmtOfDeleteAllSku = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM billing_sku_details";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPurchase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM billing_purchase_details";
        return _query;
      }
    };
  }

  @Override
  public void insertSkuDetails(@NonNull List<SkuDetails> skuDetails) {
    // Runs Room's check against mixing this blocking call with a suspending transaction before any
    // work starts.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and no row from the list is kept. An empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkuDetails.insert(skuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPurchaseDetails(@NonNull List<PurchaseDetails> purchaseDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseDetails.insert(purchaseDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSku() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction and released in the
    // finally block after it ends, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSku.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSku.release(_stmt);
    }
  }

  @Override
  public void deleteAllPurchase() {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, transaction and release order as deleteAllSku, applied to the
    // purchase table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPurchase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPurchase.release(_stmt);
    }
  }

  // Emits the single SKU row with this id, or null when none exists, and re-queries whenever
  // billing_sku_details changes. The bound query object is acquired once and reused for every
  // re-run.
  @NonNull
  public LiveData<SkuDetails> getSkuDetails(@NonNull String skuId) {
    final String _sql = "SELECT * FROM billing_sku_details WHERE sku_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    // false marks the query as not needing a transaction, and only changes to billing_sku_details
    // trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"billing_sku_details"}, false, new Callable<SkuDetails>() {
      @Override
      public SkuDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
          final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type");
          final int _cursorIndexOfSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
          final SkuDetails _result;
          // Only the first row is read, and a missing row yields a null value rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            _result = new SkuDetails();
            _result.skuId = _cursor.getString(_cursorIndexOfSkuId);
            _result.skuType = _cursor.getString(_cursorIndexOfSkuType);
            _result.skuPrice = _cursor.getString(_cursorIndexOfSkuPrice);
            _result.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run reuses the bound query, so it is returned to the pool only when this Callable
      // is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public LiveData<Boolean> getIsThisSkuPurchased(@NonNull String skuId) {
    // EXISTS yields exactly one row holding 0 or 1, so the value is true when at least one
    // purchase row carries this sku_id. The LiveData re-runs only on changes to
    // billing_purchase_details.
    final String _sql = "SELECT EXISTS(SELECT * FROM billing_purchase_details WHERE sku_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"billing_purchase_details"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Maps any non-zero integer to true and 0 to false. The null branches cover a NULL
            // cell or an empty cursor, which EXISTS does not produce.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<List<SkuRelatedPurchase>> getSkuRelatedPurchases() {
    final String _sql = "SELECT * FROM billing_sku_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so a change to either re-runs the query. true asks for the
    // Callable to run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"billing_purchase_details",
        "billing_sku_details"}, true, new Callable<List<SkuRelatedPurchase>>() {
      @Override
      public List<SkuRelatedPurchase> call() throws Exception {
        // The transaction keeps the SKU read and the purchase lookup consistent with each other.
        // setTransactionSuccessful is reached only after both finish.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
            final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type");
            final int _cursorIndexOfSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
            final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
            // The first pass over the cursor creates one empty list per distinct sku_id, so
            // duplicate ids share one list and the helper knows which keys to fetch.
            final ArrayMap<String, ArrayList<PurchaseDetails>> _collectionPurchaseDetailsList = new ArrayMap<String, ArrayList<PurchaseDetails>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSkuId);
              ArrayList<PurchaseDetails> _tmpPurchaseDetailsRelation = _collectionPurchaseDetailsList.get(_tmpKey);
              if (_tmpPurchaseDetailsRelation == null) {
                _tmpPurchaseDetailsRelation = new ArrayList<PurchaseDetails>();
                _collectionPurchaseDetailsList.put(_tmpKey, _tmpPurchaseDetailsRelation);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            _cursor.moveToPosition(-1);
            __fetchRelationshipBillingPurchaseDetailsAsExampleDatabaseRoomlistPurchase(_collectionPurchaseDetailsList);
            // Sized by row count, and every SKU row produces exactly one SkuRelatedPurchase whose
            // skuDetails is rebuilt from the cursor.
            final List<SkuRelatedPurchase> _result = new ArrayList<SkuRelatedPurchase>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SkuRelatedPurchase _item;
              final SkuDetails _tmpSkuDetails;
              _tmpSkuDetails = new SkuDetails();
              _tmpSkuDetails.skuId = _cursor.getString(_cursorIndexOfSkuId);
              _tmpSkuDetails.skuType = _cursor.getString(_cursorIndexOfSkuType);
              _tmpSkuDetails.skuPrice = _cursor.getString(_cursorIndexOfSkuPrice);
              _tmpSkuDetails.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
              final ArrayList<PurchaseDetails> _tmpPurchaseDetailsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSkuId);
              _tmpPurchaseDetailsCollection = _collectionPurchaseDetailsList.get(_tmpKey_1);
              if (_tmpPurchaseDetailsCollection != null) {
              } else {
                new ArrayList<PurchaseDetails>();
              }
              _item = new SkuRelatedPurchase();
              _item.skuDetails = _tmpSkuDetails;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Adds to each list in _map the purchase rows whose sku_id equals its key. The lists are filled
  // in place, so callers holding the same ArrayList objects see the results.
  private void __fetchRelationshipBillingPurchaseDetailsAsExampleDatabaseRoomlistPurchase(
      @NonNull final ArrayMap<String, ArrayList<PurchaseDetails>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to fetch, which also avoids building an IN clause with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement, so larger maps are split into chunks of at
    // most MAX_BIND_PARAMETER_CNT keys and handled recursively. With a limit of 999, 2,100 keys
    // run as chunks of 999, 999 and 102. The chunk maps hold the same list objects as _map, so
    // rows added during recursion land in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<PurchaseDetails>> _tmpInnerMap = new ArrayMap<String, ArrayList<PurchaseDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A full chunk is fetched, then counting restarts with a new map.
          __fetchRelationshipBillingPurchaseDetailsAsExampleDatabaseRoomlistPurchase(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PurchaseDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk. When the size is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing is left.
      if (_tmpIndex > 0) {
        __fetchRelationshipBillingPurchaseDetailsAsExampleDatabaseRoomlistPurchase(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `purchase_token`,`order_id`,`sku_id`,`purchase_time` FROM `billing_purchase_details` WHERE `sku_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, so three keys give IN (?,?,?). The loop below binds keys in
    // key-set iteration order starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This lookup opens no transaction of its own, and getSkuRelatedPurchases calls it inside its
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sku_id");
      // If the key column is absent, the lists are left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndex(_cursor, "purchase_token");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "order_id");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndex(_cursor, "sku_id");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndex(_cursor, "purchase_time");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose sku_id is not a key in this map are skipped. A column missing from the cursor
        // leaves that field at its default.
        final ArrayList<PurchaseDetails> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PurchaseDetails _item_1;
          _item_1 = new PurchaseDetails();
          if (_cursorIndexOfPurchaseToken != -1) {
            _item_1.purchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
          }
          if (_cursorIndexOfOrderId != -1) {
            _item_1.orderId = _cursor.getString(_cursorIndexOfOrderId);
          }
          if (_cursorIndexOfSkuId != -1) {
            _item_1.skuId = _cursor.getString(_cursorIndexOfSkuId);
          }
          if (_cursorIndexOfPurchaseTime != -1) {
            _item_1.purchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
