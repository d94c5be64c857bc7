package galnezo.midien.pinoypiano.view.tile2.animation;

/**
 * <p>An event listener for tile animation events</p>
 */
public interface TileAnimationListener {
  /**
   * Called on every animation frame so the owner can redraw.
   */
  void onUpdated();
  void onFinished();
  void onStarted();
}
