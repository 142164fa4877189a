/*
 * Runs one of several locale or startup jobs, chosen by the int kind given at construction. Kind 0
 * queues kind 1 on a background executor, and kind 1 runs ProfileSupport.install with a new
 * InstallRunner. Kind 2 moves locales stored by the app into the platform locale manager on API 33
 * and later, then sets LocaleDelegate.localesChecked. Every other kind calls
 * LocaleDelegate.syncLocales with the same context.
 */
package app.profile;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import content.ContextHelper;

import delegate.LocaleDelegate;
import delegate.LocaleListCalls;
import delegate.LocaleManagerCalls;

import locales.LocaleListImpl;
import locales.LocaleListWrapper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppLocalesInitTask implements Runnable {
    public final int kind;
    public final Context context;

    public AppLocalesInitTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The pool has zero core threads, at most one thread and a keep-alive of 0 ms, so its
            // worker ends once the queue is empty. The kind 1 work never runs on the thread that
            // called run.
            case 0 -> new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new AppLocalesInitTask(this.context, 1));
            case 1 -> ProfileSupport.install(this.context, new InstallRunner(), ProfileSupport.defaultDiagnostics, false);
            case 2 -> {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    Context localContext = this.context;
                    // The holder service is never started here; its enabled state only serves as
                    // the flag read below and written at the end.
                    ComponentName componentName = new ComponentName(localContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // An enabled holder component marks the migration as done. The last step
                    // enables it without killing the app, so this runs once per install.
                    if (localContext.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleListWrapper locales;
                        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                            Object localeManager = LocaleDelegate.localeManager();
                            if (localeManager != null) {
                                // If the platform already has locales for the app, the list is
                                // non-empty and the migration below is skipped, so an existing
                                // platform setting is not overwritten.
                                LocaleList list = LocaleManagerCalls.getApplicationLocales(localeManager);
                                locales = new LocaleListWrapper(new LocaleListImpl(list));
                            } else {
                                locales = LocaleListWrapper.EMPTY;
                            }
                        } else {
                            locales = LocaleDelegate.storedLocales;
                            if (locales == null) {
                                locales = LocaleListWrapper.EMPTY;
                            }
                        }
                        // Move locales stored by the app into the platform locale manager.
                        if (locales.impl.localeList.isEmpty()) {
                            // The stored tags are turned into a LocaleList with forLanguageTags
                            // before they are handed to the system locale service.
                            String tags = ContextHelper.storedLocaleTags(localContext);
                            Object systemService = localContext.getSystemService(Context.LOCALE_SERVICE);
                            // If no locale service is returned, nothing is migrated, but the
                            // component is still enabled below and the migration will not be tried
                            // again.
                            if (systemService != null) {
                                LocaleManagerCalls.setApplicationLocales(systemService, LocaleListCalls.forLanguageTags(tags));
                            }
                        }
                        localContext.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every kind 2 run, including devices below API 33 where no migration is
                // tried.
                LocaleDelegate.localesChecked = true;
            }
            // Reached for every kind other than 0, 1 and 2, for example 3.
            default -> LocaleDelegate.syncLocales(this.context);
        }
    }
}
