/*
 * Starts the dependency graph for the process: onCreate builds an AppComponent and lets it store
 * the dispatching injector that BaseActivity and BaseFragment read.
 */
package galnezo.midien.pinoypiano;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import galnezo.midien.pinoypiano.di.AppComponent;

/**
 * Creates the component once for the process; activities and fragments are injected through
 * androidInjector.
 */
public final class PinoyPianoApp extends Application implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component must exist and inject must have run before any screen is created, because
        // until inject runs androidInjector returns null.
        component = new AppComponent(this);
        component.inject(this);
    }

    public final AppComponent getComponent() {
        return component;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
