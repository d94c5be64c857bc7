package galnezo.midien.pinoypiano.di.module.songlist;

import c.a.d_2;

import galnezo.midien.pinoypiano.songlist.SongListFragment;

/**
 * Adds no members; it only fixes the type argument to SongListFragment.
 */
public interface SongListFragmentFactory extends d_2<SongListFragment> {
}
