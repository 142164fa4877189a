/*
 * Routes an AudioTrack to a preferred output device; a null RoutedDevice passes null to
 * setPreferredDevice, which restores default routing.
 */
package app.dispatch;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioTrackUtil {
    public static void setPreferredDevice(AudioTrack audioTrack, RoutedDevice device) {
        AudioDeviceInfo audioDeviceInfo = null;
        if (device != null) {
            audioDeviceInfo = device.deviceInfo;
        }
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
