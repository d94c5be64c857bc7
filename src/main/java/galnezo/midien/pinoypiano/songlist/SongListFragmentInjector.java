/*
 * Assigns the fragment's public sound engine and presenter fields. Both assignments must happen
 * before onViewCreated, which uses presenter directly.
 */
package galnezo.midien.pinoypiano.songlist;

import galnezo.midien.pinoypiano.engine.SfxEngine;

public abstract class SongListFragmentInjector {

  public static void injectSoundFxEngine(SongListFragment fragment, SfxEngine soundFxEngine) {
    fragment.soundFxEngine = soundFxEngine;
  }
  public static void injectPresenter(SongListFragment fragment, SongListPresenter presenter) {
    fragment.presenter = presenter;
  }
}
