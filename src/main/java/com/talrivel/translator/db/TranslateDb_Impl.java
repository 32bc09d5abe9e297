package com.talrivel.translator.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete TranslateDb holding a single table, TranslateBean, at schema version 2. The schema text
 * appears in three places (create, validate, identity hash) and all three must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDb_Impl extends TranslateDb {
    public volatile TranslateDao _translateDao;

    @Override
    public void clearAllTables() {
        // Blocks main-thread callers before any disk work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TranslateBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the delete has committed. The full checkpoint moves the WAL contents into
            // the main file so the deleted rows leave the log. VACUUM cannot run inside a
            // transaction, so it is skipped when a caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only TranslateBean is observed, with no shadow or view tables. A new table must be
        // listed here or its queries will never be invalidated.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TranslateBean");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // Schema version 2. Opening a file with any other version goes through the migration path.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // The column names, types and NOT NULL flags must match onValidateSchema exactly,
                // or every open fails validation. The id TEXT column is the only primary key, and
                // flag fields are stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslateBean` (`fromText` TEXT NOT NULL, `toText` TEXT NOT NULL, `type` INTEGER NOT NULL, `fromLanguage` TEXT NOT NULL, `toLanguage` TEXT NOT NULL, `showIcon` INTEGER NOT NULL, `showSpeech` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` TEXT NOT NULL, `speechLanguage` TEXT NOT NULL, `isCustom` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash. It must equal the first hash passed to
                // RoomOpenHelper below, or the open is rejected.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '819d938b708bb46e83262040d0b33003')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `TranslateBean`");
                // mCallbacks may be null when no callbacks were registered. All three accessors
                // return that same list.
                if (TranslateDb_Impl.getDropCallbacks(TranslateDb_Impl.this) != null) {
                    for (int _i = 0, _size = TranslateDb_Impl.getDropCallbacks(TranslateDb_Impl.this).size(); _i < _size; _i++) {
                        TranslateDb_Impl.getDropCallbacks(TranslateDb_Impl.this).get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
                if (TranslateDb_Impl.getCreateCallbacks(TranslateDb_Impl.this) != null) {
                    for (int _i = 0, _size = TranslateDb_Impl.getCreateCallbacks(TranslateDb_Impl.this).size(); _i < _size; _i++) {
                        TranslateDb_Impl.getCreateCallbacks(TranslateDb_Impl.this).get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
                // The database is attached before the invalidation tracker and user callbacks run,
                // so both see an open connection.
                setDatabase(TranslateDb_Impl.this, _db);
                internalInitInvalidationTracker(_db);
                if (TranslateDb_Impl.getOpenCallbacks(TranslateDb_Impl.this) != null) {
                    for (int _i = 0, _size = TranslateDb_Impl.getOpenCallbacks(TranslateDb_Impl.this).size(); _i < _size; _i++) {
                        TranslateDb_Impl.getOpenCallbacks(TranslateDb_Impl.this).get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
                // This schema declares no FTS tables, so there are no triggers to remove.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase _db) {
                // Twelve entries, one per column. Primary-key position is 1 for id and 0 for every
                // other column.
                final HashMap<String, TableInfo.Column> _columnsTranslateBean = new HashMap<String, TableInfo.Column>(12);
                _columnsTranslateBean.put("fromText", new TableInfo.Column("fromText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("toText", new TableInfo.Column("toText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("fromLanguage", new TableInfo.Column("fromLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("toLanguage", new TableInfo.Column("toLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("showIcon", new TableInfo.Column("showIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("showSpeech", new TableInfo.Column("showSpeech", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("speechLanguage", new TableInfo.Column("speechLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateBean.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslateBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTranslateBean = new TableInfo("TranslateBean", _columnsTranslateBean, _foreignKeysTranslateBean, _indicesTranslateBean);
                final TableInfo _existingTranslateBean = TableInfo.read(_db, "TranslateBean");
                // Any difference in a column's type, nullability or key position, or an extra or
                // missing column, fails the open. The message then shows both the expected and the
                // found layout.
                if (!_infoTranslateBean.equals(_existingTranslateBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "TranslateBean(com.talrivel.translator.bean.TranslateBean).\n"
                            + " Expected:\n" + _infoTranslateBean + "\n"
                            + " Found:\n" + _existingTranslateBean);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "819d938b708bb46e83262040d0b33003", "e5edff556faad79a3bc831420dd47010");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so this always returns an empty list.
        return new ArrayList<Migration>();
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // TranslateDao needs no type converters.
        _typeConvertersMap.put(TranslateDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TranslateDao translateDao() {
        // Double-checked lazy init. The volatile field keeps the lock-free first read from seeing
        // a half-built DAO, and at most one instance is ever created.
        if (_translateDao != null) {
            return _translateDao;
        } else {
            synchronized (this) {
                if (_translateDao == null) {
                    _translateDao = new TranslateDaoImpl(this);
                }
                return _translateDao;
            }
        }
    }

    // Static accessors used by the open helper delegate
    public static List<? extends RoomDatabase.Callback> getDropCallbacks(TranslateDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCreateCallbacks(TranslateDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(TranslateDb_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List<? extends RoomDatabase.Callback> getOpenCallbacks(TranslateDb_Impl impl) {
        return impl.mCallbacks;
    }
}
