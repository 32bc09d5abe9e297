/*
 * Implements data access for the TranslateBean table on top of Room. Each write runs inside a
 * database transaction, and each read maps cursor rows back into TranslateBean objects. insert,
 * delete and update hand beans to the adapters built in the constructor, which bind bean fields
 * into prepared statements. deleteAll instead borrows a shared prepared statement and must give it
 * back. The suspending methods pass a Callable to CoroutinesRoom.execute, which runs it off the
 * caller and resumes the caller with its result. Every read looks up the same twelve columns by
 * name and passes them in the order the TranslateBean constructor takes them.
 */
package com.talrivel.translator.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrivel.translator.bean.TranslateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDaoImpl implements TranslateDao {
  // The one database that every helper and query here works on; the constructor passes this same
  // instance to all four helpers, so their statements take part in the transactions the methods
  // begin on it.
  public final RoomDatabase __db;

  // Binds all twelve columns of a bean into an INSERT OR REPLACE statement; used only by insert.
  public final TranslateInsertAdapter __insertionAdapterOfTranslateBean;

  // Deletes by id alone; used only by delete.
  public final TranslateDeleteAdapter __deletionAdapterOfTranslateBean;

  // Rewrites every column of the row whose id matches the bean's id; used only by update.
  public final TranslateUpdateAdapter __updateAdapterOfTranslateBean;

  // Shared statement that empties the table; it must be acquired before use and released
  // afterwards, as deleteAll does.
  public final TranslateDeleteAllStatement __preparedStmtOfDeleteAll;

  // Builds each helper once from the database passed in, so one DAO instance reuses them for every
  // call.
  public TranslateDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateBean = new TranslateInsertAdapter(__db);
    this.__deletionAdapterOfTranslateBean = new TranslateDeleteAdapter(__db);
    this.__updateAdapterOfTranslateBean = new TranslateUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new TranslateDeleteAllStatement(__db);
  }

  @Override
  public Object insert(final TranslateBean db, final Continuation<? super Long> $completion) {
    // The true argument makes Room run the callable as a transaction; the caller suspends until
    // insertAndReturnId yields the written row's id, which becomes the Long result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, then end in finally: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back, so nothing
        // partial is committed.
        __db.beginTransaction();
        try {
          // Because the statement is INSERT OR REPLACE, a bean that clashes with an existing row
          // on a unique constraint replaces that row instead of failing.
          final Long _result = __insertionAdapterOfTranslateBean.insertAndReturnId(db);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TranslateBean[] dbs, final Continuation<? super Unit> $completion) {
    // Deletes each bean in dbs by its id inside one transaction; the deleted-row count from
    // handleMultiple is dropped, so callers cannot tell whether any row matched.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE once per array element. A bean with a null id binds NULL, and id =
          // NULL matches no row in SQL, so that bean changes nothing. An empty array deletes
          // nothing and still commits.
          __deletionAdapterOfTranslateBean.handleMultiple(dbs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TranslateBean[] dbs, final Continuation<? super Integer> $completion) {
    // Returns the number of rows changed, summed by handleMultiple over every bean in dbs; for
    // example, updating three beans where one id has no row gives 2, and an empty array gives 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // All updates share one transaction: with UPDATE OR ABORT, a constraint failure on the
        // second of three beans throws, setTransactionSuccessful is skipped, and endTransaction
        // also undoes the first bean's change.
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfTranslateBean.handleMultiple(dbs);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared compiled statement is borrowed before the transaction opens; the outer
        // finally returns it even if beginning or committing throws, so the next deleteAll can
        // reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; the affected-row count is discarded and Unit is returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read of every row on the calling thread. There is no ORDER BY, so the list order is
  // whatever SQLite yields. An empty table gives an empty list.
  public List<TranslateBean> getAll() {
    final String _sql = "SELECT * FROM TranslateBean";
    // Pooled query with no arguments; the finally below releases it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails at once if called from within a suspending Room transaction rather than running a
    // blocking read there.
    __db.assertNotSuspendingTransaction();
    // false asks for a plain cursor rather than a copied one, and null passes no cancellation
    // signal, so this read cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; a missing column throws here before
      // any row is read, so renaming a table column breaks every read.
      final int _cursorIndexOfFromText = CursorUtil.getColumnIndexOrThrow(_cursor, "fromText");
      final int _cursorIndexOfToText = CursorUtil.getColumnIndexOrThrow(_cursor, "toText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
      final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
      final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showIcon");
      final int _cursorIndexOfShowSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeech");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpeechLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLanguage");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      // Presized to the cursor's row count, so a 40-row table allocates a 40-slot list up front.
      final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslateBean _item;
        final String _tmpFromText;
        // Each text column is checked for NULL first and kept as null in the bean instead of being
        // read as a string.
        if (_cursor.isNull(_cursorIndexOfFromText)) {
          _tmpFromText = null;
        } else {
          _tmpFromText = _cursor.getString(_cursorIndexOfFromText);
        }
        final String _tmpToText;
        if (_cursor.isNull(_cursorIndexOfToText)) {
          _tmpToText = null;
        } else {
          _tmpToText = _cursor.getString(_cursorIndexOfToText);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpFromLanguage;
        if (_cursor.isNull(_cursorIndexOfFromLanguage)) {
          _tmpFromLanguage = null;
        } else {
          _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
        }
        final String _tmpToLanguage;
        if (_cursor.isNull(_cursorIndexOfToLanguage)) {
          _tmpToLanguage = null;
        } else {
          _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
        }
        final boolean _tmpShowIcon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowIcon);
        // Booleans are stored as integers; any non-zero value reads as true, so 1 and 2 both give
        // true and only 0 gives false.
        _tmpShowIcon = _tmp != 0;
        final boolean _tmpShowSpeech;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
        _tmpShowSpeech = _tmp_1 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSpeechLanguage;
        if (_cursor.isNull(_cursorIndexOfSpeechLanguage)) {
          _tmpSpeechLanguage = null;
        } else {
          _tmpSpeechLanguage = _cursor.getString(_cursorIndexOfSpeechLanguage);
        }
        final boolean _tmpIsCustom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
        _tmpIsCustom = _tmp_2 != 0;
        final boolean _tmpIsFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_3 != 0;
        // Arguments must follow the TranslateBean constructor's order exactly; several share the
        // type String or boolean, so a swap would still compile and put values in the wrong
        // fields.
        _item = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, on both normal and
      // exceptional exit.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getById(final String id, final Continuation<? super TranslateBean> $completion) {
    final String _sql = "SELECT * FROM TranslateBean WHERE id=?";
    // One bound argument. The statement is acquired on the calling thread and released only inside
    // the callable, after its cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches in SQL, so getById(null) resolves to null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets Room cancel the running query when the awaiting coroutine is cancelled; false below
    // means the read is not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TranslateBean>() {
      @Override
      @Nullable
      public TranslateBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFromText = CursorUtil.getColumnIndexOrThrow(_cursor, "fromText");
          final int _cursorIndexOfToText = CursorUtil.getColumnIndexOrThrow(_cursor, "toText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
          final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
          final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showIcon");
          final int _cursorIndexOfShowSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeech");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpeechLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLanguage");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final TranslateBean _result;
          // Only the first matching row is mapped. If several rows share the id the rest are
          // ignored, and no matching row yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpFromText;
            if (_cursor.isNull(_cursorIndexOfFromText)) {
              _tmpFromText = null;
            } else {
              _tmpFromText = _cursor.getString(_cursorIndexOfFromText);
            }
            final String _tmpToText;
            if (_cursor.isNull(_cursorIndexOfToText)) {
              _tmpToText = null;
            } else {
              _tmpToText = _cursor.getString(_cursorIndexOfToText);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpFromLanguage;
            if (_cursor.isNull(_cursorIndexOfFromLanguage)) {
              _tmpFromLanguage = null;
            } else {
              _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
            }
            final String _tmpToLanguage;
            if (_cursor.isNull(_cursorIndexOfToLanguage)) {
              _tmpToLanguage = null;
            } else {
              _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
            }
            final boolean _tmpShowIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowIcon);
            _tmpShowIcon = _tmp != 0;
            final boolean _tmpShowSpeech;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
            _tmpShowSpeech = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSpeechLanguage;
            if (_cursor.isNull(_cursorIndexOfSpeechLanguage)) {
              _tmpSpeechLanguage = null;
            } else {
              _tmpSpeechLanguage = _cursor.getString(_cursorIndexOfSpeechLanguage);
            }
            final boolean _tmpIsCustom;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp_2 != 0;
            final boolean _tmpIsFree;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_3 != 0;
            _result = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<TranslateBean>> $completion) {
    // Sorted by timestamp ascending, so the oldest entry comes first; rows with equal timestamps
    // have no defined order among themselves.
    final String _sql = "SELECT * FROM TranslateBean ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable builds a new list on each call; an empty table yields an empty list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslateBean>>() {
      @Override
      @Nullable
      public List<TranslateBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFromText = CursorUtil.getColumnIndexOrThrow(_cursor, "fromText");
          final int _cursorIndexOfToText = CursorUtil.getColumnIndexOrThrow(_cursor, "toText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
          final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
          final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showIcon");
          final int _cursorIndexOfShowSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeech");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpeechLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLanguage");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslateBean _item;
            final String _tmpFromText;
            if (_cursor.isNull(_cursorIndexOfFromText)) {
              _tmpFromText = null;
            } else {
              _tmpFromText = _cursor.getString(_cursorIndexOfFromText);
            }
            final String _tmpToText;
            if (_cursor.isNull(_cursorIndexOfToText)) {
              _tmpToText = null;
            } else {
              _tmpToText = _cursor.getString(_cursorIndexOfToText);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpFromLanguage;
            if (_cursor.isNull(_cursorIndexOfFromLanguage)) {
              _tmpFromLanguage = null;
            } else {
              _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
            }
            final String _tmpToLanguage;
            if (_cursor.isNull(_cursorIndexOfToLanguage)) {
              _tmpToLanguage = null;
            } else {
              _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
            }
            final boolean _tmpShowIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowIcon);
            _tmpShowIcon = _tmp != 0;
            final boolean _tmpShowSpeech;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
            _tmpShowSpeech = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSpeechLanguage;
            if (_cursor.isNull(_cursorIndexOfSpeechLanguage)) {
              _tmpSpeechLanguage = null;
            } else {
              _tmpSpeechLanguage = _cursor.getString(_cursorIndexOfSpeechLanguage);
            }
            final boolean _tmpIsCustom;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp_2 != 0;
            final boolean _tmpIsFree;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_3 != 0;
            // Same column-to-constructor mapping as the blocking getAll and getById. A column
            // change must be made in all three copies and in the insert and update adapters.
            _item = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
