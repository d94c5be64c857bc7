/*
 * Sets the activity's presenter field from outside. It must run before onCreate, which throws
 * while the field is still null.
 */
package galnezo.midien.pinoypiano.splash;

public abstract class SplashActivityInjector {
    public static void injectPresenter(SplashActivity splashActivity, SplashPresenter splashPresenter) {
        splashActivity.presenter = splashPresenter;
    }
}
