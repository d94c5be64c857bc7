/*
 * Loads sheet JSON from the app's "sheets/" asset folder and maps beat counts to NoteDuration
 * values. The static methods take a loader instance and forward to its private methods.
 */
package galnezo.midien.pinoypiano.engine.midi;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.io.InputStream;

import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;

import org.json.JSONException;
import org.json.JSONObject;

public final class SheetLoader {

    private SheetLoader() {
    }

    /**
     * Static bridge: the caller passes the loader whose private readSheetJson does the work.
     */
    public static final JSONObject readSheetJson(SheetLoader loader, Context context, String sheetName) throws IOException, JSONException {
        return loader.readSheetJson(context, sheetName);
    }

    public SheetLoader(DefaultConstructorMarker marker) {
        this();
    }

    public static final NoteDuration findDurationLiteral(SheetLoader loader, float duration) {
        return loader.findDurationLiteral(duration);
    }

    /**
     * Tries an exact match with findByBeats first; when that returns null, falls back to
     * nearestDuration and logs both the miss and the final choice.
     */
    private final NoteDuration findDurationLiteral(float duration) {
        NoteDuration noteDuration = NoteDuration.LOOKUP.findByBeats(duration);
        if (noteDuration == null) {
            Log.d(MidiParser.Companion.getTag(), "getDurationLiteral=> Cannot find literal equivalent: " + duration);
            noteDuration = NoteDuration.LOOKUP.nearestDuration(duration);
        }

        Log.d(MidiParser.Companion.getTag(), "getDurationLiteral => literal: " + noteDuration + ", value: " + duration);
        return noteDuration;
    }

    /**
     * A missing asset raises IOException from open, an empty file raises IllegalArgumentException
     * before parsing, and text that is not a JSON object raises JSONException.
     */
    private final JSONObject readSheetJson(Context context, String sheetName) throws IOException, JSONException {
        String rawSheet = null;
        InputStream input = context.getAssets().open("sheets/" + sheetName);
        byte[] bytes = new byte[input.available()];
        input.read(bytes);
        input.close();
        // The asset bytes are decoded as UTF-8 before the emptiness check.
        rawSheet = new String(bytes, kotlin.text.Charsets.UTF_8);
        if ((rawSheet.length() == 0) ? true : false) {
            throw new IllegalArgumentException("No midi data found!");
        }
        return new JSONObject(rawSheet);
    }
}
