/*
 * Deletes TranslateBean rows one bean at a time: Room runs this DELETE for each bean it is given,
 * after bind fills the only placeholder with that bean's id.
 */
package com.talrivel.translator.db.record;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrivel.translator.bean.TranslateBean;

public final class TranslateBeanDeleteAdapter extends EntityDeletionOrUpdateAdapter<TranslateBean> {
  public TranslateBeanDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `TranslateBean` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final TranslateBean value) {
    // A null id binds SQL NULL, and "id = NULL" is never true in SQL, so such a bean deletes no
    // row.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
  }
}
