package galnezo.midien.pinoypiano.view.keyboard;

public interface KeyListener {

    /**
     * KeyView passes dragging false on down and true on up. type is true for natural keys.
     */
    void onHoldChanged(int key, boolean dragging, boolean type);

    void onPressedChanged(int key, boolean pressed, boolean type);
}
