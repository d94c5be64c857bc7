package galnezo.midien.pinoypiano;

/**
 * Told by the hosting activity when back is pressed on the play screen.
 */
public interface PlayViewListener {
    void onBackRequested();
}
