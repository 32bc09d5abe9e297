/*
 * Deletes one TranslateBean row per bean by matching its id. Room's base class compiles
 * createQuery once and calls bind for each bean, so only the id is read.
 */
package com.talrivel.translator.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrivel.translator.bean.TranslateBean;

public final class TranslateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TranslateDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
        TranslateBean translateBean = (TranslateBean) obj;
        // Index 1 is the only placeholder; a null id binds NULL, which matches no row.
        if (translateBean.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, translateBean.getId());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `TranslateBean` WHERE `id` = ?";
    }
}
