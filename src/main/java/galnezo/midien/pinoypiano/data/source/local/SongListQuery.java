/*
 * Reads every row of a bound song query into a list of Song objects when call() runs, serving as
 * the body of a Single. Column positions are found by name once and then reused for each row. The
 * statement belongs to this object and is released only in finalize(), so each call runs the query
 * again and returns a new list.
 */
package galnezo.midien.pinoypiano.data.source.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.data.Song;

class SongListQuery implements Callable<List<Song>> {
    final RoomSQLiteQuery statement;
    final SongDaoImpl dao;

    SongListQuery(SongDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<Song> call() {
        // The query runs on the calling thread, which for a Single is whichever thread subscribes.
        final Cursor cursor = dao.database.query(statement);
        try {
            // Looking columns up by name makes the SELECT's column order irrelevant; a missing
            // column throws before any row is read.
            final int _cursorIndexOfSid = cursor.getColumnIndexOrThrow("sid");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfArtist = cursor.getColumnIndexOrThrow("artist");
            final int _cursorIndexOfDetails = cursor.getColumnIndexOrThrow("details");
            final int _cursorIndexOfRating = cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfMidiDataUrl = cursor.getColumnIndexOrThrow("midiDataUrl");
            final int _cursorIndexOfBackingTrackUrl = cursor.getColumnIndexOrThrow("backingTrackUrl");
            final int _cursorIndexOfTempo = cursor.getColumnIndexOrThrow("tempo");
            final int _cursorIndexOfCountdown = cursor.getColumnIndexOrThrow("countdown");
            // Sized to the row count, so the list does not grow inside the loop.
            final List<Song> _result = new ArrayList<>(cursor.getCount());
                    // Starting before the first row, moveToNext visits each row once; an empty
                    // result gives an empty list, not an error.
                    while (cursor.moveToNext()) {
                        final Song _item;
                        final int _tmpSid = cursor.getInt(_cursorIndexOfSid);
                        final String _tmpName = cursor.getString(_cursorIndexOfName);
                        final String _tmpArtist = cursor.getString(_cursorIndexOfArtist);
                        final String _tmpDetails = cursor.getString(_cursorIndexOfDetails);
                        final int _tmpRating = cursor.getInt(_cursorIndexOfRating);
                        final String _tmpMidiDataUrl = cursor.getString(_cursorIndexOfMidiDataUrl);
                        final String _tmpBackingTrackUrl = cursor.getString(_cursorIndexOfBackingTrackUrl);
                        final int _tmpTempo = cursor.getInt(_cursorIndexOfTempo);
                        final int _tmpCountdown = cursor.getInt(_cursorIndexOfCountdown);
                        // Arguments follow the Song constructor's order: sid, name, artist,
                        // details, rating, both URLs, tempo, countdown.
                        _item = new Song(_tmpSid, _tmpName, _tmpArtist, _tmpDetails, _tmpRating, _tmpMidiDataUrl, _tmpBackingTrackUrl, _tmpTempo, _tmpCountdown);
                        _result.add(_item);
                    }
            // The list holds rows in cursor order, and with no songs it is empty.
            return _result;
        } finally {
            // Closed on success and on failure alike, while the statement stays open for later
            // calls.
            cursor.close();
        }
    }
}
