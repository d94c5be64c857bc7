/*
 * Abstract Dagger Android builder that creates the AndroidInjector for SongListFragment.
 */
package galnezo.midien.pinoypiano.di.module.songlist;

import galnezo.midien.pinoypiano.songlist.SongListFragment;

public abstract class SongListFragmentBuilder extends dagger.android.AndroidInjector.Builder<SongListFragment> {
}
