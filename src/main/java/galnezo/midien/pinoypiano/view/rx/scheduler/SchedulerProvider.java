package galnezo.midien.pinoypiano.view.rx.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <p>The RxJava scheduler provider</p>
 */
public final class SchedulerProvider {

  /// The provider
  private static SchedulerProvider instance;

  /// The companion instance
  public static final SchedulerHolder Companion = new SchedulerHolder(null);

  /**
   * <p>The default constructor</p>
   */
  private SchedulerProvider() {

  }

  /**
   * This is the only constructor reachable from outside; the marker argument is ignored.
   */
  public SchedulerProvider(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * <p>IOScheduler</p>
   * @return an IOScheduler
   */
  public Scheduler io() {
    return Schedulers.io();
  }

  /**
   * <p>Main thread scheduler</p>
   * @return a MainThread {@link Scheduler}
   */
  public Scheduler mainThread() {
    // Work observed on this scheduler runs on the Android main thread.
    return AndroidSchedulers.mainThread();
  }

  /**
   * <p>Stores the singleton instance</p>
   */
  public static void setInstance(SchedulerProvider instance)
  {
    // A later call replaces the stored instance, and null is accepted.
    SchedulerProvider.instance = instance;
  }

  /**
   * <p>Retrieves the singleton instance</p>
   * @return a {@link SchedulerProvider}
   */
  public static SchedulerProvider getInstance()
  {
    // Returns null until setInstance has been called; this method never creates an instance.
    return instance;
  }
}
