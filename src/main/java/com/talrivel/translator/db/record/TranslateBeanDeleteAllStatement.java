/*
 * Empties the whole TranslateBean table with one DELETE that takes no arguments; callers acquire
 * the shared statement and release it after each run, as deleteAll in the DAO does.
 */
package com.talrivel.translator.db.record;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TranslateBeanDeleteAllStatement extends SharedSQLiteStatement {
  public TranslateBeanDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM TranslateBean";
    return _query;
  }
}
