package galnezo.midien.pinoypiano.di.module.bandroom;

import c.a.d_2;

import galnezo.midien.pinoypiano.bandroom.BandRoomFragment;

/**
 * Adds no members; it only fixes the type argument to BandRoomFragment.
 */
public interface BandRoomFragmentFactory extends d_2<BandRoomFragment> {
}
