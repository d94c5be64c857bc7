package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.bandroom.BandRoomActivity;

/**
 * Adds no members; it only fixes the type argument to BandRoomActivity.
 */
public interface BandRoomActivityFactory extends c.a.d_2<BandRoomActivity> {
}
