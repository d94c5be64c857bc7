/*
 * Dagger Android injector type for SongListActivity, declaring no members of its own.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.songlist.SongListActivity;

public interface SongListActivityFactory extends dagger.android.AndroidInjector<SongListActivity> {
}
