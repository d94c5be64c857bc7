/*
 * Dagger Android injector type for BandRoomFragment, declaring no members of its own.
 */
package galnezo.midien.pinoypiano.di.module.bandroom;

import dagger.android.AndroidInjector;

import galnezo.midien.pinoypiano.bandroom.BandRoomFragment;

public interface BandRoomFragmentFactory extends AndroidInjector<BandRoomFragment> {
}
