/*
 * Dagger Android injector type for BandRoomActivity, declaring no members of its own.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.bandroom.BandRoomActivity;

public interface BandRoomActivityFactory extends dagger.android.AndroidInjector<BandRoomActivity> {
}
