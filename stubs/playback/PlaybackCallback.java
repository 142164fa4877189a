// Stands in for the playback and page callbacks the merged profile.CallbackAdapter serves under
// this name; its roles here do nothing with them and report position 0.
package playback;

public interface PlaybackCallback {
    long getCurrentPosition();

    void onPositionChanged(long positionMillis);

    void onStateChanged(int state);

    void onPageSelected(int position);

    void onScrolled(int position, float offset);
}
