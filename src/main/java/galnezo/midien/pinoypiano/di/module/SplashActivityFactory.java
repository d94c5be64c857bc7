/*
 * Dagger Android injector type for SplashActivity, declaring no members of its own.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.splash.SplashActivity;

public interface SplashActivityFactory extends dagger.android.AndroidInjector<SplashActivity> {
}
