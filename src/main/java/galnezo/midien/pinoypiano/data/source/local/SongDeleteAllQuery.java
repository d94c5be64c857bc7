/*
 * Supplies Room a reusable statement that deletes every song row; with foreign keys on, their
 * scores are removed too.
 */
package galnezo.midien.pinoypiano.data.source.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SongDeleteAllQuery extends SharedSQLiteStatement {
    SongDeleteAllQuery(SongDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM song";
    }
}
