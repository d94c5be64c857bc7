/*
 * Abstract Dagger Android builder that creates the AndroidInjector for BandRoomFragment.
 */
package galnezo.midien.pinoypiano.di.module.bandroom;

import galnezo.midien.pinoypiano.bandroom.BandRoomFragment;

public abstract class BandRoomFragmentBuilder extends dagger.android.AndroidInjector.Builder<BandRoomFragment> {
}
