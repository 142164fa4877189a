// Stands in for AndroidX's ProfileInstaller under the name the code uses: install reads the app's
// baseline profile asset (dexopt/baseline.prof) for the ART profile file and reports the outcome to
// diagnostics. Real here: the profile version chosen per SDK (ProfileInstallSession), releases
// without one (newer than 34) reported as RESULT_UNSUPPORTED_ART_VERSION (3), and a missing asset
// as RESULT_BASELINE_PROFILE_NOT_FOUND (6). Not here: transcoding a found profile, which is
// reported as RESULT_DESIRED_FORMAT_UNSUPPORTED (5).
package app.profile;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ProfileSupport {
    public static final byte[] magicApi31 = {'0', '1', '5', 0};
    public static final byte[] magicApi28 = {'0', '1', '0', 0};
    public static final byte[] magicApi27 = {'0', '0', '9', 0};
    public static final byte[] magicApi26 = {'0', '0', '5', 0};
    public static final ResultCallback defaultDiagnostics = (code, data) -> Log.d("ProfileInstaller", "result " + code);

    /**
     * force is ignored here; in AndroidX it makes the install go ahead even when a profile was
     * already written for this install.
     */
    public static void install(Context context, Executor executor, ResultCallback diagnostics, boolean force) {
        ProfileInstallSession session = new ProfileInstallSession(context.getAssets(), executor, diagnostics,
                "dexopt/baseline.prof", new File(new File("/data/misc/profiles/cur/0", context.getPackageName()), "primary.prof"));
        if (session.magic == null) {
            session.postResult(3, Build.VERSION.SDK_INT);
            return;
        }
        try (FileInputStream in = session.openAssetStream(context.getAssets(), session.profileName)) {
            session.postResult(in == null ? 6 : 5, null);
        } catch (IOException e) {
            session.postResult(7, (Serializable) e);
        }
    }
}
