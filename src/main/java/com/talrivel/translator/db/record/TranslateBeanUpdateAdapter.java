/*
 * Rewrites an existing TranslateBean row from a bean. It sets every column, id included, and picks
 * the row by the bean's id. The update adapter runs this once per bean and adds up the rows
 * changed, which update in the DAO returns. With OR ABORT, a constraint violation stops the
 * statement and undoes its changes.
 */
package com.talrivel.translator.db.record;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrivel.translator.bean.TranslateBean;

public final class TranslateBeanUpdateAdapter extends EntityDeletionOrUpdateAdapter<TranslateBean> {
  public TranslateBeanUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // There are thirteen placeholders: the first twelve are the SET values, in the insert
    // adapter's column order, and the thirteenth is the WHERE id.
    return "UPDATE OR ABORT `TranslateBean` SET `fromText` = ?,`toText` = ?,`type` = ?,`fromLanguage` = ?,`toLanguage` = ?,`showIcon` = ?,`showSpeech` = ?,`timestamp` = ?,`id` = ?,`speechLanguage` = ?,`isCustom` = ?,`isFree` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final TranslateBean value) {
    if (value.getFromText() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getFromText());
    }
    if (value.getToText() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getToText());
    }
    stmt.bindLong(3, value.getType());
    if (value.getFromLanguage() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getFromLanguage());
    }
    if (value.getToLanguage() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getToLanguage());
    }
    // Booleans become 1 or 0, matching how the insert adapter stores them.
    final int _tmp;
    _tmp = value.getShowIcon() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    final int _tmp_1;
    _tmp_1 = value.getShowSpeech() ? 1 : 0;
    stmt.bindLong(7, _tmp_1);
    stmt.bindLong(8, value.getTimestamp());
    if (value.getId() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getId());
    }
    if (value.getSpeechLanguage() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getSpeechLanguage());
    }
    final int _tmp_2;
    _tmp_2 = value.isCustom() ? 1 : 0;
    stmt.bindLong(11, _tmp_2);
    final int _tmp_3;
    _tmp_3 = value.isFree() ? 1 : 0;
    stmt.bindLong(12, _tmp_3);
    // The id is bound a second time for the WHERE clause from the same getter, so SET id writes
    // back the value it matched on. A bean with id "a" updates the row whose id is "a"; a null id
    // matches nothing and adds 0 to the count.
    if (value.getId() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getId());
    }
  }
}
