/*
 * Writes a TranslateBean as one table row. createQuery gives an INSERT with twelve placeholders,
 * and bind fills them from the bean's getters in the same column order. Because of OR REPLACE, a
 * row that clashes with an existing row on a unique key replaces that row instead of making the
 * insert fail.
 */
package com.talrivel.translator.db.record;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrivel.translator.bean.TranslateBean;

public final class TranslateBeanInsertAdapter extends EntityInsertionAdapter<TranslateBean> {
  public TranslateBeanInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Placeholder positions follow this column list, so position 9 is id, not the last column; any
    // added or reordered column needs the same change in bind and in the reads of
    // TranslateRecordDao.
    return "INSERT OR REPLACE INTO `TranslateBean` (`fromText`,`toText`,`type`,`fromLanguage`,`toLanguage`,`showIcon`,`showSpeech`,`timestamp`,`id`,`speechLanguage`,`isCustom`,`isFree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final TranslateBean value) {
    // Each nullable string is checked first, so a missing value is stored as SQL NULL rather than
    // passed to bindString.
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
    // Booleans are stored as integers, true as 1 and false as 0; the DAO reads any nonzero value
    // back as true.
    final int _tmp;
    _tmp = value.getShowIcon() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    final int _tmp_1;
    _tmp_1 = value.getShowSpeech() ? 1 : 0;
    stmt.bindLong(7, _tmp_1);
    // The timestamp is bound as a full 64-bit long, so it keeps its whole range.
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
  }
}
