/*
 * Presenter contract for the splash screen, adding start() to the attach and detach calls of its
 * base.
 */
package galnezo.midien.pinoypiano.splash;

import galnezo.midien.pinoypiano.BasePresenter;

public interface SplashPresenter extends BasePresenter<SplashView> {
    void start();
}
