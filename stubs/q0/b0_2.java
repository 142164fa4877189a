// Stands in for media3's Player interface under the name the code uses; only the members called so
// far. E is moveMediaItem, G moveMediaItems, h() getPlaybackState (1 idle, 2 buffering, 3 ready,
// 4 ended), y removeListener, d pause, j prepare, k1 getMediaItemCount, m setMediaItems.
package q0;

public interface b0_2 extends app.playback.PlaybackController {
    void E(int currentIndex, int newIndex);

    void G(int fromIndex, int toIndex, int newIndex);

    int h();

    void y(Z_2 listener);

    void addListener(Z_2 listener);

    void d();

    void j();

    void play();

    int k1();

    void m(java.util.List items, int startIndex, long startPositionMs);

    void seekToDefaultPosition(int index);

    void seekToNextMediaItem();

    void seekToPreviousMediaItem();

    void seekToDefaultPosition();
}
