/*
 * Abstract Dagger Android builder that creates the AndroidInjector for SongListActivity.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.songlist.SongListActivity;

public abstract class SongListActivityBuilder extends dagger.android.AndroidInjector.Builder<SongListActivity> {
}
