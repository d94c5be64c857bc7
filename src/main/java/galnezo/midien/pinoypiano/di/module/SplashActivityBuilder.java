/*
 * Abstract Dagger Android builder that creates the AndroidInjector for SplashActivity.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.splash.SplashActivity;

public abstract class SplashActivityBuilder extends dagger.android.AndroidInjector.Builder<SplashActivity> {
}
