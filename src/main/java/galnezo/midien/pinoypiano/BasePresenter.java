package galnezo.midien.pinoypiano;

/**
 * Presenter of a view of type V; each presenter overrides only the release steps it needs.
 */
public interface BasePresenter<V> {
    void attachView(V view);

    default void detachView() {
    }

    default void dispose() {
    }

    default void onDestroy() {
    }
}
