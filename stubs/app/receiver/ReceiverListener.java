// Stands in for media3's AudioBecomingNoisyManager.EventListener (told when audio becomes noisy).
package app.receiver;

public interface ReceiverListener {
    void onAudioBecomingNoisy();
}
