/*
 * Builds the app's object graph by hand and hands it out through a dispatching injector. The
 * constructor chains factories from the Application to the database, the song and score sources,
 * the preference store and the two engines. androidInjector then maps each screen class to a
 * builder whose injector sets that screen's fields from these providers. PinoyPianoApp has to
 * construct the component and call inject in its own onCreate, because BaseActivity and
 * BaseFragment read the dispatcher that inject stores. transactionProvider and
 * settingsRepositoryProvider create a new object on every get.
 */
package galnezo.midien.pinoypiano.di;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import galnezo.midien.pinoypiano.PinoyPianoApp;
import galnezo.midien.pinoypiano.bandroom.BandRoomActivity;
import galnezo.midien.pinoypiano.bandroom.BandRoomFragment;
import galnezo.midien.pinoypiano.bandroom.BandRoomFragmentInjector;
import galnezo.midien.pinoypiano.bandroom.BandRoomPresenterFactory;
import galnezo.midien.pinoypiano.data.InitialDataProvider;
import galnezo.midien.pinoypiano.data.TransactionProvider;
import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.local.SettingsRepository;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.data.source.local.ScoreRepositoryImpl_Factory;
import galnezo.midien.pinoypiano.data.source.local.SettingsRepositoryImpl;
import galnezo.midien.pinoypiano.data.source.local.SettingsStore;
import galnezo.midien.pinoypiano.data.source.local.SongRepositoryFactory;
import galnezo.midien.pinoypiano.di.module.BandRoomActivityBuilder;
import galnezo.midien.pinoypiano.di.module.BandRoomActivityFactory;
import galnezo.midien.pinoypiano.di.module.DatabaseModule;
import galnezo.midien.pinoypiano.di.module.PreferenceStoreFactory;
import galnezo.midien.pinoypiano.di.module.RhythmGameDatabaseFactory;
import galnezo.midien.pinoypiano.di.module.ScoreDaoFactory;
import galnezo.midien.pinoypiano.di.module.ScoreLocalDataSourceFactory;
import galnezo.midien.pinoypiano.di.module.SongDaoFactory;
import galnezo.midien.pinoypiano.di.module.SongListActivityBuilder;
import galnezo.midien.pinoypiano.di.module.SongListActivityFactory;
import galnezo.midien.pinoypiano.di.module.SongLocalDataSourceFactory;
import galnezo.midien.pinoypiano.di.module.SplashActivityBuilder;
import galnezo.midien.pinoypiano.di.module.SplashActivityFactory;
import galnezo.midien.pinoypiano.di.module.bandroom.BandRoomFragmentBuilder;
import galnezo.midien.pinoypiano.di.module.bandroom.BandRoomFragmentFactory;
import galnezo.midien.pinoypiano.di.module.songlist.SongListFragmentBuilder;
import galnezo.midien.pinoypiano.di.module.songlist.SongListFragmentFactory;
import galnezo.midien.pinoypiano.engine.MainGameEngineFactory;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.SfxPlayerFactory;
import galnezo.midien.pinoypiano.engine.TrackEngine;
import galnezo.midien.pinoypiano.songlist.SongListActivity;
import galnezo.midien.pinoypiano.songlist.SongListFragment;
import galnezo.midien.pinoypiano.songlist.SongListFragmentInjector;
import galnezo.midien.pinoypiano.songlist.SongListPresenterFactory;
import galnezo.midien.pinoypiano.splash.SplashActivity;
import galnezo.midien.pinoypiano.splash.SplashActivityInjector;
import galnezo.midien.pinoypiano.splash.SplashPresenterImpl_Factory;

/**
 * The application's component, written the way Dagger generates one: every object is built
 * through the factories and injectors, one TrackEngine and one SfxEngine are kept for the
 * process, and each activity and fragment is injected through its subcomponent builder.
 */
public final class AppComponent implements AndroidInjector<PinoyPianoApp> {
    /**
     * Passed to every database, DAO, data-source and preference factory in the constructor, so all
     * of them share this one module object.
     */
    private final DatabaseModule databaseModule = new DatabaseModule();

    /**
     * Wraps the Application checked in the constructor; each get returns that same object, which
     * serves as the Context for the database, the preference store and both engines.
     */
    private final Provider<Context> contextProvider;

    /**
     * Read by transactionProvider for the catalog seeding and by the song list and band room
     * presenter factories.
     */
    private final Provider<SongLocalDataSource> songLocalDataSourceProvider;

    /**
     * Used only by the band room presenter factory.
     */
    private final Provider<ScoreLocalDataSource> scoreLocalDataSourceProvider;

    /**
     * Read only by settingsRepositoryProvider, which wraps its store in a SettingsRepositoryImpl.
     */
    private final Provider<SettingsStore> preferenceStoreProvider;

    /**
     * The splash presenter and every injected BandRoomFragment get their TrackEngine through this
     * one provider.
     */
    private final Provider<TrackEngine> trackEngineProvider;

    /**
     * Shared by the splash presenter, the song list fragment and the band room fragment.
     */
    private final Provider<SfxEngine> sfxEngineProvider;

    /**
     * Each get builds a new InitialDataProvider. The anonymous class reads
     * songLocalDataSourceProvider when get runs, not when this field is initialized, so it works
     * even though that field is assigned later in the constructor; a get before the constructor
     * finishes would find it null.
     */
    private final Provider<TransactionProvider> transactionProvider = new Provider<TransactionProvider>() {
        @Override
        public TransactionProvider get() {
            return new InitialDataProvider(songLocalDataSourceProvider.get());
        }
    };

    /**
     * Each get builds a new SettingsRepositoryImpl; like transactionProvider, it relies on the
     * constructor having assigned preferenceStoreProvider before its first get.
     */
    private final Provider<SettingsRepository> settingsRepositoryProvider = new Provider<SettingsRepository>() {
        @Override
        public SettingsRepository get() {
            return new SettingsRepositoryImpl(preferenceStoreProvider.get());
        }
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppComponent(Application application) {
        // checkNotNull throws a NullPointerException at construction for a null application; the
        // raw cast lets the Application instance factory stand as a Provider of Context.
        this.contextProvider = (Provider) InstanceFactory.create(Preconditions.checkNotNull(application));
        // One database provider feeds both the song DAO and the score DAO factories, so it has to
        // be created before either chain below.
        Provider<RhythmGameDatabase> databaseProvider = RhythmGameDatabaseFactory.create(databaseModule, contextProvider);
        // Each source is built inside out: the DAO from the database, the repository from the DAO,
        // then the data source from the repository through the module.
        this.songLocalDataSourceProvider = SongLocalDataSourceFactory.create(databaseModule,
                SongRepositoryFactory.create(SongDaoFactory.create(databaseModule, databaseProvider)));
        this.scoreLocalDataSourceProvider = ScoreLocalDataSourceFactory.create(databaseModule,
                ScoreRepositoryImpl_Factory.create(ScoreDaoFactory.create(databaseModule, databaseProvider)));
        this.preferenceStoreProvider = PreferenceStoreFactory.create(databaseModule, contextProvider);
        // DoubleCheck.provider memoizes: the first get creates the engine with the context, and
        // later gets return that same object.
        this.trackEngineProvider = (Provider) DoubleCheck.provider(MainGameEngineFactory.create(contextProvider));
        this.sfxEngineProvider = (Provider) DoubleCheck.provider(SfxPlayerFactory.create(contextProvider));
    }

    /**
     * Injector for the three activities and the two fragments, keyed by their classes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> androidInjector() {
        // The map builder is sized for the five entries. Each Provider returns a new subcomponent
        // builder on every get, so each injection of a screen starts from a fresh builder.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories =
                MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
                        .put(SplashActivity.class, (Provider) new Provider<SplashActivityBuilder>() {
                            @Override
                            public SplashActivityBuilder get() {
                                return new SplashActivitySubcomponentBuilder();
                            }
                        })
                        .put(SongListActivity.class, (Provider) new Provider<SongListActivityBuilder>() {
                            @Override
                            public SongListActivityBuilder get() {
                                return new SongListActivitySubcomponentBuilder();
                            }
                        })
                        .put(BandRoomActivity.class, (Provider) new Provider<BandRoomActivityBuilder>() {
                            @Override
                            public BandRoomActivityBuilder get() {
                                return new BandRoomActivitySubcomponentBuilder();
                            }
                        })
                        .put(SongListFragment.class, (Provider) new Provider<SongListFragmentBuilder>() {
                            @Override
                            public SongListFragmentBuilder get() {
                                return new SongListFragmentSubcomponentBuilder();
                            }
                        })
                        .put(BandRoomFragment.class, (Provider) new Provider<BandRoomFragmentBuilder>() {
                            @Override
                            public BandRoomFragmentBuilder get() {
                                return new BandRoomFragmentSubcomponentBuilder();
                            }
                        })
                        .build();
        // The second map is empty, so lookups go by class only; a class missing from these five
        // has no factory to inject it.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(PinoyPianoApp application) {
        // Each call builds a fresh dispatcher and map; PinoyPianoApp stores the result, and its
        // androidInjector returns it from then on.
        application.androidInjector = androidInjector();
    }

    /**
     * seedInstance only rejects a null activity; the instance is not kept, and the injector that
     * build returns needs nothing from it.
     */
    private final class SplashActivitySubcomponentBuilder extends SplashActivityBuilder {
        @Override
        public void seedInstance(SplashActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public SplashActivityFactory build() {
            return new SplashActivityFactory() {
                @Override
                public void inject(SplashActivity activity) {
                    // The splash presenter is handed the three providers themselves, not objects
                    // taken from them.
                    SplashActivityInjector.injectPresenter(activity,
                            SplashPresenterImpl_Factory.newInstance(transactionProvider, trackEngineProvider, sfxEngineProvider));
                }
            };
        }
    }

    private final class SongListActivitySubcomponentBuilder extends SongListActivityBuilder {
        @Override
        public void seedInstance(SongListActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public SongListActivityFactory build() {
            return new SongListActivityFactory() {
                // Nothing is set on the song list activity; its entry still gives an injection
                // request for it a factory to find.
                @Override
                public void inject(SongListActivity activity) {
                }
            };
        }
    }

    private final class BandRoomActivitySubcomponentBuilder extends BandRoomActivityBuilder {
        @Override
        public void seedInstance(BandRoomActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BandRoomActivityFactory build() {
            return new BandRoomActivityFactory() {
                // Likewise sets nothing on the band room activity.
                @Override
                public void inject(BandRoomActivity activity) {
                }
            };
        }
    }

    private final class SongListFragmentSubcomponentBuilder extends SongListFragmentBuilder {
        @Override
        public void seedInstance(SongListFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public SongListFragmentFactory build() {
            return new SongListFragmentFactory() {
                @Override
                public void inject(SongListFragment fragment) {
                    // Both fields come from providers at injection time: the sound engine is the
                    // shared instance, while the presenter is built anew from the song and
                    // settings providers for each fragment.
                    SongListFragmentInjector.injectSoundFxEngine(fragment, sfxEngineProvider.get());
                    SongListFragmentInjector.injectPresenter(fragment,
                            SongListPresenterFactory.newPresenter(songLocalDataSourceProvider, settingsRepositoryProvider));
                }
            };
        }
    }

    private final class BandRoomFragmentSubcomponentBuilder extends BandRoomFragmentBuilder {
        @Override
        public void seedInstance(BandRoomFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BandRoomFragmentFactory build() {
            return new BandRoomFragmentFactory() {
                @Override
                public void inject(BandRoomFragment fragment) {
                    // BaseFragment.onAttach runs this before super.onAttach; the fragment's
                    // getters throw if the engine or presenter fields were never set.
                    BandRoomFragmentInjector.injectPlayer(fragment, sfxEngineProvider.get());
                    BandRoomFragmentInjector.injectPresenter(fragment,
                            BandRoomPresenterFactory.newInstance(scoreLocalDataSourceProvider, songLocalDataSourceProvider));
                    BandRoomFragmentInjector.injectEngine(fragment, trackEngineProvider.get());
                }
            };
        }
    }
}
