/*
 * Static helpers that each write one field of a BandRoomFragment: the sound effects engine, the
 * presenter or the track engine. They do no null check and return nothing.
 */
package galnezo.midien.pinoypiano.bandroom;

import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.TrackEngine;

public abstract class BandRoomFragmentInjector {

    public static void injectPlayer(BandRoomFragment fragment, SfxEngine soundFxEngine) {
        fragment.soundFxEngine = soundFxEngine;
    }

    public static void injectPresenter(BandRoomFragment fragment, BandRoomPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectEngine(BandRoomFragment fragment, TrackEngine engine) {
        fragment.engine = engine;
    }
}
