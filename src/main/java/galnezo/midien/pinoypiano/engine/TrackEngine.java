/*
 * Contract for song playback: loading a backing track with its MIDI data, setting tracks, playing,
 * pausing, fading out, single sounds and beat length.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.ArrayList;
import java.util.List;

import galnezo.midien.pinoypiano.engine.tile.Melody;
import galnezo.midien.pinoypiano.engine.tile.Playable;
import io.reactivex.Completable;

public interface TrackEngine extends AudioEngine {
    Completable loadTrack(String backingTrackUrl, String midiDataUrl);

    void pause();

    Completable play();

    void playSound(int soundId);

    Completable setTracks(List<? extends Playable> tracks);

    ArrayList<Melody> getTrackList();

    Completable fadeOut();

    void setBeatLength(long beatLength);
}
