/*
 * Turns a JSON note sheet, read through SheetLoader, into a ChordSheet of timed notes. The header
 * supplies the metronome count and the first tempo, and only the first track's notes are used.
 * Each note's time is shifted by the metronome count and stored as a start time in thousandths. A
 * note whose time matches the last chord's time is added with addNote, otherwise it opens a new
 * Melody with addChord. Any note that fails to parse is logged and skipped.
 */
package galnezo.midien.pinoypiano.engine.midi

import android.content.Context
import android.util.Log
import galnezo.midien.pinoypiano.engine.tile.Melody
import galnezo.midien.pinoypiano.engine.tile.TimedNote
import galnezo.midien.pinoypiano.engine.tile.type.PitchName
import org.json.JSONObject

class MidiParser {

    fun parseSong(context: Context, midiDataUrl: String, backingTrackUrl: String): ChordSheet {
        val sheetJsonObject = SheetLoader.readSheetJson(loader, context, midiDataUrl)
        val sheetMetronomeCount = sheetJsonObject.getJSONObject("header").optInt("metronomeCount",0)

        val tracks = sheetJsonObject.getJSONArray("tracks")
        val firstTrack = tracks[0] as JSONObject
        val notes = firstTrack.getJSONArray("notes")

        val tempos = sheetJsonObject.getJSONObject("header").getJSONArray("tempos")

        // Falls back to 120 when the first tempo entry has no bpm.
        var bpm = tempos.getJSONObject(0).optInt("bpm", 120)
        val chordSheet = ChordSheet()
        chordSheet.tempo = bpm
        chordSheet.beats = sheetMetronomeCount
        chordSheet.label = backingTrackUrl

        var prevTime = -1.0
        for (index in 0 until notes.length()) {
            val jsonNote = notes.getJSONObject(index)
            try {
                // A '#' is spelled out, e.g. "C#4" becomes "Csharp4"; a name matching no PitchName
                // throws and the note is skipped.
                val pitch = PitchName.valueOf(jsonNote.getString("name").replace("#", "sharp"))
                // Example: time 1.25 with metronome count 2 gives 3.25, later stored as start time
                // 3250.
                val time = jsonNote.getDouble("time") + sheetMetronomeCount
                val duration = jsonNote.optDouble("duration").toFloat()
                val isLongTile = jsonNote.optBoolean("isLongTile", false) // default: false
                val customColumn = jsonNote.optInt("column", 0)
                // Throws when no literal matches the duration; the catch below then drops this
                // note.
                val durationLiteral = SheetLoader.findDurationLiteral(loader, duration)!!
                val note = TimedNote(pitch, durationLiteral, duration,
                        customColumn, isLongTile)
                note.startTime = (1000 * time).toLong()
                val chord = Melody(note)
                // Exact double match against the last chord's time; prevTime moves only when a new
                // chord starts.
                if (prevTime == time) {
                    // add to notes
                    chordSheet.addNote(note)
                } else {
                    // add to melodies
                    chordSheet.addChord(chord)
                    prevTime = time
                }
            } catch (ex: Exception) {
                Log.d(tag, ex.message.toString())
            }
        }
        return chordSheet
    }

    companion object {
        val tag: String = MidiParser::class.java.simpleName
        /**
         * One loader, created with null, is shared by every parse.
         */
        private val loader = SheetLoader(null)
    }
}
