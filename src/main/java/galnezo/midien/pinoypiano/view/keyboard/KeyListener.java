package galnezo.midien.pinoypiano.view.keyboard;

public interface KeyListener {

    /**
     * KeyView passes released false on down and true on up. natural is true for keys that are not
     * sharp.
     */
    void onHoldChanged(int key, boolean released, boolean natural);

    void onPressedChanged(int key, boolean pressed, boolean natural);
}
