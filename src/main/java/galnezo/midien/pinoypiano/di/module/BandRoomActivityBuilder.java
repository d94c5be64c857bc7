/*
 * Abstract Dagger Android builder that creates the AndroidInjector for BandRoomActivity.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.bandroom.BandRoomActivity;

public abstract class BandRoomActivityBuilder extends dagger.android.AndroidInjector.Builder<BandRoomActivity> {
}
