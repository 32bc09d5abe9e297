/*
 * Supplies the single statement that empties the TranslateBean table; Room compiles it once and
 * hands it out through acquire and release, which callers must pair.
 */
package com.talrivel.translator.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDeleteAllStatement extends SharedSQLiteStatement {
    public TranslateDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM TranslateBean";
    }
}
