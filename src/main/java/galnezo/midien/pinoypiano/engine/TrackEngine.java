package galnezo.midien.pinoypiano.engine;

import java.util.ArrayList;
import java.util.List;

import galnezo.midien.pinoypiano.engine.tile.Melody;
import galnezo.midien.pinoypiano.engine.tile.Playable;

/**
 * Plays a backing track with MIDI note data. loadTrack takes the audio URL first, then the MIDI
 * URL.
 */
public interface TrackEngine extends AudioEngine {
    d.a.a_2 loadTrack(String backingTrackUrl, String midiDataUrl);

    void pause();

    d.a.a_2 play();

    void seekTo(int position);

    d.a.a_2 setTracks(List<? extends Playable> tracks);

    ArrayList<Melody> getTrackList();

    d.a.a_2 fadeOut();

    void setPosition(long position);
}
