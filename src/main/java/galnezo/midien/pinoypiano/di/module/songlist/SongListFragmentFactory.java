/*
 * Dagger Android injector type for SongListFragment, declaring no members of its own.
 */
package galnezo.midien.pinoypiano.di.module.songlist;

import dagger.android.AndroidInjector;

import galnezo.midien.pinoypiano.songlist.SongListFragment;

public interface SongListFragmentFactory extends AndroidInjector<SongListFragment> {
}
