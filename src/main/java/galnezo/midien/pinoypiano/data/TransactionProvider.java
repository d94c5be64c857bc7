package galnezo.midien.pinoypiano.data;

import io.reactivex.Completable;

/**
 * Prepares the data the app needs before the song list opens.
 */
public interface TransactionProvider {
    Completable beginTransaction();
}
