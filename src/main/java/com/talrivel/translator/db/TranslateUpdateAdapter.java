/*
 * Overwrites an existing TranslateBean row with a bean's current values: Room's base class
 * compiles the statement from createQuery and calls bind once per bean. The thirteen placeholders
 * are the twelve SET columns in order followed by the id used in WHERE. The bean's id therefore
 * picks the row and is also written back to itself.
 */
package com.talrivel.translator.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrivel.translator.bean.TranslateBean;

public final class TranslateUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TranslateUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
        TranslateBean translateBean = (TranslateBean) obj;
        // Positions 1 to 12 are bound exactly as in the insert adapter, with null text as SQL NULL
        // and booleans as 1 or 0.
        if (translateBean.getFromText() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, translateBean.getFromText());
        }
        if (translateBean.getToText() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, translateBean.getToText());
        }
        supportSQLiteStatement.bindLong(3, translateBean.getType());
        if (translateBean.getFromLanguage() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, translateBean.getFromLanguage());
        }
        if (translateBean.getToLanguage() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, translateBean.getToLanguage());
        }
        supportSQLiteStatement.bindLong(6, translateBean.getShowIcon() ? 1 : 0);
        supportSQLiteStatement.bindLong(7, translateBean.getShowSpeech() ? 1 : 0);
        supportSQLiteStatement.bindLong(8, translateBean.getTimestamp());
        if (translateBean.getId() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, translateBean.getId());
        }
        if (translateBean.getSpeechLanguage() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, translateBean.getSpeechLanguage());
        }
        supportSQLiteStatement.bindLong(11, translateBean.isCustom() ? 1 : 0);
        supportSQLiteStatement.bindLong(12, translateBean.isFree() ? 1 : 0);
        // Index 13 is the WHERE id. Because it comes from the bean itself, a bean whose id was
        // changed in memory updates the row with the new id, not its old row. A null id updates
        // nothing and counts as 0.
        if (translateBean.getId() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, translateBean.getId());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT: a constraint violation aborts this statement and throws, which makes
        // TranslateDaoImpl.update roll back the whole batch.
        return "UPDATE OR ABORT `TranslateBean` SET `fromText` = ?,`toText` = ?,`type` = ?,`fromLanguage` = ?,`toLanguage` = ?,`showIcon` = ?,`showSpeech` = ?,`timestamp` = ?,`id` = ?,`speechLanguage` = ?,`isCustom` = ?,`isFree` = ? WHERE `id` = ?";
    }
}
