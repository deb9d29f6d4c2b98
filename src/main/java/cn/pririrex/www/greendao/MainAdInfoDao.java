/*
 * Maps MainAdInfo to the MAIN_AD_INFO table for greenDAO's AbstractDao. Property ordinal n is
 * cursor column offset + n and statement parameter n + 1. createTable, both bindValues overloads
 * and both readEntity methods share that order. Apart from the key, every column except JUST_ONCE
 * is nullable text.
 */
package cn.pririrex.www.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIN_AD_INFO".
 */
public class MainAdInfoDao extends AbstractDao<MainAdInfo, Long> {

    public static final String TABLENAME = "MAIN_AD_INFO";

    /**
     * Properties of entity MainAdInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key; its column is _id, not AD_ID, which is an ordinary nullable text column
         * with no uniqueness rule.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, String.class, "adId", false, "AD_ID");
        public final static Property JustOnce = new Property(2, boolean.class, "justOnce", false, "JUST_ONCE");
        public final static Property LastShowTime = new Property(3, String.class, "lastShowTime", false, "LAST_SHOW_TIME");
    }

    public MainAdInfoDao(DaoConfig config) {
        super(config);
    }

    public MainAdInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, no IF NOT EXISTS clause is added, so creating over an existing
        // table fails; OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_AD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_ID\" TEXT," + // 1: adId
                "\"JUST_ONCE\" INTEGER NOT NULL," + // 2: justOnce
                "\"LAST_SHOW_TIME\" TEXT);"); // 3: lastShowTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_AD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainAdInfo entity) {
        // Clearing first means a skipped null adId or lastShowTime binds as SQL NULL, not a value
        // left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String adId = entity.getAdId();
        if (adId != null) {
            stmt.bindString(2, adId);
        }
        // Always bound because JUST_ONCE is NOT NULL: true as 1, false as 0.
        stmt.bindLong(3, entity.isJustOnce() ? 1L: 0L);

        String lastShowTime = entity.getLastShowTime();
        if (lastShowTime != null) {
            // Bound as a string, so the stored value is the text exactly as set.
            stmt.bindString(4, lastShowTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainAdInfo entity) {
        // Same bindings as the overload above, for Android's SQLiteStatement; keep the two in
        // step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String adId = entity.getAdId();
        if (adId != null) {
            stmt.bindString(2, adId);
        }
        stmt.bindLong(3, entity.isJustOnce() ? 1L: 0L);

        String lastShowTime = entity.getLastShowTime();
        if (lastShowTime != null) {
            stmt.bindString(4, lastShowTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MainAdInfo readEntity(Cursor cursor, int offset) {
        // For a slice (4, "x", 1, NULL) this builds MainAdInfo(4, "x", true, null); any non-zero
        // JUST_ONCE reads as true.
        MainAdInfo entity = new MainAdInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adId
            cursor.getShort(offset + 2) != 0, // justOnce
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // lastShowTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainAdInfo entity, int offset) {
        // Refreshes an existing instance with the same column rules, setting fields to null where
        // their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJustOnce(cursor.getShort(offset + 2) != 0);
        entity.setLastShowTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(MainAdInfo entity, long rowId) {
        // Copies the new row id into the entity, so hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainAdInfo entity) {
        // Accepts null and returns null, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainAdInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
