/*
 * Audio lifecycle contract: enabled flag, Completable prepare, start, stop, reset, release.
 */
package galnezo.midien.pinoypiano.engine;

public interface AudioEngine {
  boolean isEnabled();

  io.reactivex.Completable prepare();

  void start();

  void stop();

  void reset();

  void release();
}
