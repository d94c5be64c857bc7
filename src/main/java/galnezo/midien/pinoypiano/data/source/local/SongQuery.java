/*
 * Reads the first row of a bound song query into a Song when call() runs, and throws
 * EmptyResultSetException when there is none, which makes a Single built on it signal an error. It
 * reaches the database through the dao's database field and keeps the statement until finalize()
 * releases it.
 */
package galnezo.midien.pinoypiano.data.source.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.data.Song;

class SongQuery implements Callable<Song> {
    final RoomSQLiteQuery statement;
    final SongDaoImpl dao;

    SongQuery(SongDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public Song call() {
        // Runs synchronously on whichever thread calls call().
        final Cursor cursor = dao.database.query(statement);
        try {
            // Indexes are found by name before the row is read, and a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfSid = cursor.getColumnIndexOrThrow("sid");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfArtist = cursor.getColumnIndexOrThrow("artist");
            final int _cursorIndexOfDetails = cursor.getColumnIndexOrThrow("details");
            final int _cursorIndexOfRating = cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfMidiDataUrl = cursor.getColumnIndexOrThrow("midiDataUrl");
            final int _cursorIndexOfBackingTrackUrl = cursor.getColumnIndexOrThrow("backingTrackUrl");
            final int _cursorIndexOfTempo = cursor.getColumnIndexOrThrow("tempo");
            final int _cursorIndexOfCountdown = cursor.getColumnIndexOrThrow("countdown");
            final Song _result;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                final int _tmpSid = cursor.getInt(_cursorIndexOfSid);
                final String _tmpName = cursor.getString(_cursorIndexOfName);
                final String _tmpArtist = cursor.getString(_cursorIndexOfArtist);
                final String _tmpDetails = cursor.getString(_cursorIndexOfDetails);
                final int _tmpRating = cursor.getInt(_cursorIndexOfRating);
                final String _tmpMidiDataUrl = cursor.getString(_cursorIndexOfMidiDataUrl);
                final String _tmpBackingTrackUrl = cursor.getString(_cursorIndexOfBackingTrackUrl);
                final int _tmpTempo = cursor.getInt(_cursorIndexOfTempo);
                final int _tmpCountdown = cursor.getInt(_cursorIndexOfCountdown);
                // The nine values go to the Song constructor in its parameter order, matching the
                // song table's columns.
                _result = new Song(_tmpSid, _tmpName, _tmpArtist, _tmpDetails, _tmpRating, _tmpMidiDataUrl, _tmpBackingTrackUrl, _tmpTempo, _tmpCountdown);
            } else {
                _result = null;
            }
            // Null only when the cursor had no rows; the exception carries the SQL text so the
            // failing query can be seen.
            if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return _result;
        } finally {
            // Runs whether the row was read or the exception was thrown.
            cursor.close();
        }
    }
}
