/*
 * Writes a TranslateBean as one row: Room's base class compiles the statement from createQuery and
 * calls bind to fill it before each execution. The twelve placeholders are filled by position, so
 * bind's indices 1 to 12 must follow createQuery's column list exactly, and adding or reordering a
 * column means changing both together.
 */
package com.talrivel.translator.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrivel.translator.bean.TranslateBean;

public final class TranslateInsertAdapter extends EntityInsertionAdapter {
    public TranslateInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
        TranslateBean translateBean = (TranslateBean) obj;
        // Nullable text fields bind SQL NULL instead of a string, which the read code in
        // TranslateDaoImpl turns back into null.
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
        // Booleans are stored as 1 or 0, matching the reads that treat any non-zero value as true.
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
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE: a row that clashes with this one on a unique or primary key is deleted and
        // this one is written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `TranslateBean` (`fromText`,`toText`,`type`,`fromLanguage`,`toLanguage`,`showIcon`,`showSpeech`,`timestamp`,`id`,`speechLanguage`,`isCustom`,`isFree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
