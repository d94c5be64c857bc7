/*
 * Maps a Song onto the nine placeholders of an insert-or-replace into the song table, run by
 * Room's EntityInsertionAdapter. bind fills them in column order and writes SQL NULL for any null
 * string field.
 */
package galnezo.midien.pinoypiano.data.source.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import galnezo.midien.pinoypiano.data.Song;

class SongInsertionAdapter extends EntityInsertionAdapter<Song> {
    SongInsertionAdapter(SongDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // A sid of 0 becomes NULL through nullif, so SQLite assigns a new sid; any other sid
        // overwrites the song that has it.
        return "INSERT OR REPLACE INTO `song`(`sid`,`name`,`artist`,`details`,`rating`,`midiDataUrl`,`backingTrackUrl`,`tempo`,`countdown`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Song value) {
        // Placeholder indexes 1 to 9 follow the column list in createQuery, so the two must be
        // changed together.
        stmt.bindLong(1, value.getSid());
        // The song columns are NOT NULL with no default, so a null name makes the insert abort
        // even under OR REPLACE.
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        if (value.getArtist() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getArtist());
        }
        if (value.getDetails() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDetails());
        }
        // rating, tempo and countdown are ints, widened here to fit bindLong.
        stmt.bindLong(5, value.getRating());
        if (value.getMidiDataUrl() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getMidiDataUrl());
        }
        if (value.getBackingTrackUrl() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getBackingTrackUrl());
        }
        stmt.bindLong(8, value.getTempo());
        stmt.bindLong(9, value.getCountdown());
    }
}
