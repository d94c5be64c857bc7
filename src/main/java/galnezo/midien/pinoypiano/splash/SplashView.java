/*
 * Callbacks the presenter makes when loading finishes: onIdle first, then navigateToSongList.
 */
package galnezo.midien.pinoypiano.splash;

public interface SplashView {
    void navigateToSongList();

    void onIdle();
}
