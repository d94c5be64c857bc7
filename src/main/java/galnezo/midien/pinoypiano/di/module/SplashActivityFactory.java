package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.splash.SplashActivity;

/**
 * Adds no members; it only fixes the type argument to SplashActivity.
 */
public interface SplashActivityFactory extends c.a.d_2<SplashActivity> {
}
