/*
 * Holds the state of one profile install. It keeps the asset name, the output file and the profile
 * version bytes chosen for the running Android release, plus slots for cached bytes, pending
 * operations and an installing flag. Results are not reported on the caller's thread. postResult
 * wraps the session, code and data in a kind 2 TaskRunnable and runs it on the session's executor.
 */
package app.profile;

import tasks.TaskRunnable;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ProfileInstallSession {

    public final String profileName;

    public final File profileFile;

    public final byte[] magic;

    public byte[] cachedBytes;

    public final ResultCallback callback;

    public ProfileOperation[] operations;

    public final Executor executor;
    /**
     * Starts false for every new session.
     */
    public boolean installing = false;

    public ProfileInstallSession(AssetManager assetManager, Executor executor, ResultCallback callback, String profileName, File profileFile) {
        this.executor = executor;
        this.callback = callback;
        this.profileName = profileName;
        this.profileFile = profileFile;

        // Worked cases: SDK 32 (S_V2) gets magicApi31, SDK 30 (R) gets magicApi28, and SDK 27
        // (O_MR1) gets magicApi27. SDK 25 falls to the default branch and leaves magic null.
        int sdk = Build.VERSION.SDK_INT;
        byte[] magic = null;
        // Releases newer than 34 get no profile version bytes.
        if (sdk <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) switch (sdk) {
            case Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2, Build.VERSION_CODES.TIRAMISU,
                    Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> magic = ProfileSupport.magicApi31;
            case Build.VERSION_CODES.R -> magic = ProfileSupport.magicApi28;
            case Build.VERSION_CODES.Q -> magic = ProfileSupport.magicApi28;
            case Build.VERSION_CODES.P -> magic = ProfileSupport.magicApi28;
            case Build.VERSION_CODES.O_MR1 -> magic = ProfileSupport.magicApi27;
            case Build.VERSION_CODES.O -> magic = ProfileSupport.magicApi26;
            default -> {}
        }
        this.magic = magic;
    }

    /**
     * A missing asset gives null instead of an exception, so callers must check for null. Other
     * IOExceptions still reach the caller.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String path) throws IOException {
        FileInputStream stream;
        try {
            stream = assetManager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                // Only touches the callback, so a null callback fails here when the message
                // mentions compression.
                this.callback.getClass();
            }
            stream = null;
        }
        return stream;
    }

    public final void postResult(int resultCode, Serializable resultData) {
        this.executor.execute(new TaskRunnable(this, resultCode, resultData, 2));
    }
}
