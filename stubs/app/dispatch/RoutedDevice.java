// Stands in for media3's AudioDeviceInfoApi23 holder: the device to route to.
package app.dispatch;

import android.media.AudioDeviceInfo;

public final class RoutedDevice {
    public final AudioDeviceInfo deviceInfo;

    public RoutedDevice(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
