// Stands in for AndroidX's ProfileInstallReceiver: a broadcast asks it to install the app's
// profile (app.profile.ProfileSupport), whose result becomes the broadcast's result code through
// its diagnostics (app.profile.CallbackAdapter, the library's merged ResultDiagnostics).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is ignored; the library's receiver acts on it.
        app.profile.ProfileSupport.install(context, new app.profile.InstallRunner(), new app.profile.CallbackAdapter(0, this), true);
    }
}
