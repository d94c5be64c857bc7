/*
 * Loads a song into the engine. It records both URLs on the engine, parses the MIDI data with the
 * engine's parser, and applies the resulting ChordSheet to the engine's notation.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.engine.midi.ChordSheet;
import galnezo.midien.pinoypiano.engine.notes.SheetConverterKt;

final class LoadSoundTask implements Callable<Object> {
  final String backingTrackUrl;

  final String midiDataUrl;

  final MainGameEngine engine;

  LoadSoundTask(MainGameEngine mainGameEngine, String backingTrackUrl, String midiDataUrl) {
    this.engine = mainGameEngine;
    this.backingTrackUrl = backingTrackUrl;
    this.midiDataUrl = midiDataUrl;
  }

  @Override
  public Object call() {
    execute();
    return kotlin.Unit.INSTANCE;
  }

  public final void execute() {
    // The URLs are stored before parsing, so they stay set even if parsing throws or returns null.
    MainGameEngine.setBackingTrackUrl(this.engine, this.backingTrackUrl);
    MainGameEngine.setMidiDataUrl(this.engine, this.midiDataUrl);
    ChordSheet sheet = MainGameEngine.getMidiParser(this.engine).parseSong(this.engine.getContext(), this.midiDataUrl, this.backingTrackUrl);
    if (sheet != null) {
      SheetConverterKt.applySheet(MainGameEngine.getNotation(this.engine), sheet);
    } else {
      // A null sheet throws NullPointerException, and applySheet is never called.
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }
  }
}
