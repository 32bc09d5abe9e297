/*
 * Turns each RecordDao call on TranslateBean records into SQL through the adapters and statements
 * built in the constructor. Writes run inside a transaction through CoroutinesRoom and commit only
 * if their work finishes without throwing; an exception skips setTransactionSuccessful, so
 * endTransaction rolls back. Reads map each cursor row into a new TranslateBean, column by column.
 * The suspend reads run through CoroutinesRoom, and the blocking getAll runs on the caller's
 * thread. Every method that takes a pooled query or shared statement gives it back in a finally
 * block.
 */
package com.talrivel.translator.db.record;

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

@SuppressWarnings("unchecked")
public final class TranslateRecordDao implements RecordDao {
  /**
   * The database that every helper and query here runs against; the four helpers below are bound
   * to it.
   */
  public final RoomDatabase __db;

  /**
   * The helpers are each built once in the constructor and reused by every call, so they live as
   * long as this DAO.
   */
  public final TranslateBeanInsertAdapter __insertionAdapterOfTranslateBean;

  public final TranslateBeanDeleteAdapter __deletionAdapterOfTranslateBean;

  public final TranslateBeanUpdateAdapter __updateAdapterOfTranslateBean;

  public final TranslateBeanDeleteAllStatement __preparedStmtOfDeleteAll;

  /**
   * Each helper is given the same database, so all writes and reads go through one connection pool
   * and one transaction scheme.
   */
  public TranslateRecordDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateBean = new TranslateBeanInsertAdapter(__db);
    this.__deletionAdapterOfTranslateBean = new TranslateBeanDeleteAdapter(__db);
    this.__updateAdapterOfTranslateBean = new TranslateBeanUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new TranslateBeanDeleteAllStatement(__db);
  }

  /**
   * Seen from Java, a suspend function returns Object, which is either the result or a suspension
   * marker, and the Long arrives through the continuation. The true flag asks CoroutinesRoom to
   * run the callable as a transaction.
   */
  @Override
  public Object insert(final TranslateBean info, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the row written, not the bean's string id.
          final Long _result = __insertionAdapterOfTranslateBean.insertAndReturnId(info);
          // Marking success before endTransaction makes it commit; if the insert throws, this line
          // is skipped and the work is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * handleMultiple runs the delete once per array element inside one transaction, so either all
   * the deletions commit or none do. An empty array runs no statement and still returns Unit.
   */
  @Override
  public Object delete(final TranslateBean[] infos, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTranslateBean.handleMultiple(infos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows were changed in total. For example, three beans of which two ids match
   * stored rows give 2; an empty array gives 0.
   */
  @Override
  public Object update(final TranslateBean[] infos, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple already returns the summed count for the whole array, so this addition
          // starts from 0 and adds it once.
          _total += __updateAdapterOfTranslateBean.handleMultiple(infos);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The statement is taken before the transaction begins and released in the outer finally, so it
   * returns to its shared slot even if beginning the transaction or running the delete throws.
   */
  @Override
  public final Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; callers only learn that the table was
            // emptied.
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
    }, continuation);
  }

  /**
   * Rows come back in ascending timestamp order, unlike the blocking getAll, which sets no order.
   * The false flag means no transaction, and the cancellation signal lets Room cancel the query
   * when the coroutine is cancelled.
   */
  @Override
  public final Object getAll(final Continuation<? super List<TranslateBean>> continuation) {
    final String _sql = "SELECT * FROM TranslateBean ORDER BY timestamp";
    // Takes a query object with zero bound arguments from Room's pool; it must be released after
    // use, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslateBean>>() {
      @Override
      @Nullable
      public List<TranslateBean> call() throws Exception {
        // The false argument asks for the cursor as is, without copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, and a missing column
          // throws here rather than while rows are read; the loop then reads by index.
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
          // The list is sized to the row count up front, and an empty table yields an empty list,
          // never null.
          final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslateBean _item;
            final String _tmpFromText;
            // Text columns are checked with isNull so that SQL NULL becomes Java null rather than
            // being read as a string.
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
            // Any nonzero integer reads as true, so a stored 1 or even 2 gives true and only 0
            // gives false.
            _tmpShowIcon = _tmp != 0;
            final boolean _tmpShowSpeech;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
            _tmpShowSpeech = _tmp_1 != 0;
            final long _tmpTimestamp;
            // The timestamp is read as a long, matching the 64-bit value the adapters bind.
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
            // Arguments follow TranslateBean's constructor order, which matches the column order
            // used by the insert and update adapters.
            _item = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query back to the pool happen even if reading a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The id is bound before the callable runs, and a null id binds SQL NULL. Because "id = NULL"
   * never matches, that call resolves to null.
   */
  @Override
  public final Object getById(final String id, final Continuation<? super TranslateBean> continuation) {
    final String _sql = "SELECT * FROM TranslateBean WHERE id=?";
    // The pooled query is acquired with room for exactly one argument, the id bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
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
          // Only the first row is read; when nothing matches, the result is null instead of an
          // exception.
          if (_cursor.moveToFirst()) {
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
          // The cursor and pooled query are freed on every path, including when no row was found.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Implements RecordDao's blocking getAll, which Kotlin hides (and marks synthetic), so there is
  // no @Override here.
  public final List<TranslateBean> getAll() {
    // This query has no ORDER BY, so its rows come back in whatever order SQLite returns them,
    // unlike the timestamp-ordered suspend getAll.
    final String _sql = "SELECT * FROM TranslateBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking call when it is made from inside a suspending transaction, rather
    // than letting it run there.
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the caller's thread, so this method blocks until every row is
    // read.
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
      // An empty table gives an empty list; each row becomes a new TranslateBean, with the same
      // null and boolean handling as the suspend reads.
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
        // As in the other reads, any nonzero stored value reads back as true.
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
        _item = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
