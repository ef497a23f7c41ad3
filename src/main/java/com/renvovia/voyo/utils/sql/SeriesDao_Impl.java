/*
 * Implements SeriesDao against a RoomDatabase. Each write method checks it is not inside a
 * suspending transaction, opens a transaction, runs an adapter or prepared statement, marks
 * success, and ends the transaction in finally, so a thrown error rolls the write back. The
 * insertion and deletion adapters bind entity fields to positional parameters. The two
 * SharedSQLiteStatement fields are acquired and released around each call so their compiled SQL
 * can be reused. getAll returns LiveData from the invalidation tracker; it re-runs the SELECT and
 * maps each cursor row back into a SeriesDataHolder.
 */
package com.renvovia.voyo.utils.sql;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SeriesDao_Impl implements SeriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeriesDataHolder> __insertionAdapterOfSeriesDataHolder;

  private final EntityDeletionOrUpdateAdapter<SeriesDataHolder> __deletionAdapterOfSeriesDataHolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByVoyoKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any existing row with the same primary key before inserting, so
    // insert and insertAll also act as an update of image and title.
    this.__insertionAdapterOfSeriesDataHolder = new EntityInsertionAdapter<SeriesDataHolder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SeriesDataHolder` (`voyoKey`,`image`,`title`) VALUES (?,?,?)";
      }

      // The parameter indexes 1 to 3 must follow the column order in createQuery above; null
      // fields are bound with bindNull rather than bindString or bindBlob.
      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesDataHolder value) {
        if (value.voyoKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.voyoKey);
        }
        if (value.image == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.image);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
      }
    };
    // Matches on the primary key only, so the entity's image and title do not affect which row is
    // removed.
    this.__deletionAdapterOfSeriesDataHolder = new EntityDeletionOrUpdateAdapter<SeriesDataHolder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SeriesDataHolder` WHERE `voyoKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesDataHolder value) {
        if (value.voyoKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.voyoKey);
        }
      }
    };
    // Reusable DELETE whose single parameter is bound per call in deleteByVoyoKey.
    this.__preparedStmtOfDeleteByVoyoKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seriesdataholder where voyoKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seriesdataholder";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final SeriesDataHolder... notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row of the varargs array is written inside this one transaction, so if one insert
      // fails, none of them are kept.
      __insertionAdapterOfSeriesDataHolder.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SeriesDataHolder note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesDataHolder.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SeriesDataHolder note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A note whose voyoKey has no row deletes nothing and still commits.
      __deletionAdapterOfSeriesDataHolder.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByVoyoKey(final String voyoKey) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVoyoKey.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL; in SQL, voyoKey = NULL is never true, so such a call deletes no
    // rows.
    if (voyoKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voyoKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVoyoKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SeriesDataHolder>> getAll() {
    final String _sql = "SELECT * from seriesdataholder";
    // The query takes zero bind arguments; the same pooled object is reused each time the LiveData
    // re-runs the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the tracker which table's changes trigger a re-query; false means
    // the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"seriesdataholder"}, false, new Callable<List<SeriesDataHolder>>() {
      @Override
      public List<SeriesDataHolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per run before the loop; getColumnIndexOrThrow fails
          // fast if the table lacks a column.
          final int _cursorIndexOfVoyoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "voyoKey");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is pre-sized to the cursor's row count, so an empty table yields an empty
          // list, not null.
          final List<SeriesDataHolder> _result = new ArrayList<SeriesDataHolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeriesDataHolder _item;
            final String _tmpVoyoKey;
            if (_cursor.isNull(_cursorIndexOfVoyoKey)) {
              _tmpVoyoKey = null;
            } else {
              _tmpVoyoKey = _cursor.getString(_cursorIndexOfVoyoKey);
            }
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Rows are rebuilt through the three-argument constructor, keeping NULL columns as
            // null fields.
            _item = new SeriesDataHolder(_tmpVoyoKey,_tmpImage,_tmpTitle);
            _result.add(_item);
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

  /**
   * This DAO needs no type converters, so the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
