/*
 * Lazily supplies one of three objects from the host's activity. The object returned depends on
 * kind.
 */
package app.ui2;

import app.host.PageHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies one of three objects from the host's activity, chosen by kind.
 */
public final class LazyProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * Kinds 0 to 25 follow kind mod 3: remainder 0 gives provideFirst, 1 provideSecond, and 2
     * provideThird.
     */
    public final int kind;
    /**
     * The host must be attached to an activity when invoke runs, because requireActivity is called
     * then.
     */
    public final PageHost host;

    public LazyProvider(int id, PageHost host) {
        // The 0 passed to Lambda is the arity, which matches Function0 taking no arguments.
        super(0);
        this.kind = id;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // e.g. kind 7 is 1 mod 3 and returns provideSecond, and kind 12 is 0 mod 3 and returns
        // provideFirst.
        switch (this.kind) {
            case 0:
                // requireActivity is called on every invoke, so this class caches nothing.
                return host.requireActivity().provideFirst();
            case 1:
                return host.requireActivity().provideSecond();
            case 2:
                return host.requireActivity().provideThird();
            case 3:
                return host.requireActivity().provideFirst();
            case 4:
                return host.requireActivity().provideSecond();
            case 5:
                return host.requireActivity().provideThird();
            case 6:
                return host.requireActivity().provideFirst();
            case 7:
                return host.requireActivity().provideSecond();
            case 8:
                return host.requireActivity().provideThird();
            case 9:
                return host.requireActivity().provideFirst();
            case 10:
                return host.requireActivity().provideSecond();
            case 11:
                return host.requireActivity().provideThird();
            case 12:
                return host.requireActivity().provideFirst();
            case 13:
                return host.requireActivity().provideSecond();
            case 14:
                return host.requireActivity().provideThird();
            case 15:
                return host.requireActivity().provideFirst();
            case 16:
                return host.requireActivity().provideSecond();
            case 17:
                return host.requireActivity().provideThird();
            case 18:
                return host.requireActivity().provideFirst();
            case 19:
                return host.requireActivity().provideSecond();
            case 20:
                return host.requireActivity().provideThird();
            case 21:
                return host.requireActivity().provideFirst();
            case 22:
                return host.requireActivity().provideSecond();
            case 23:
                return host.requireActivity().provideThird();
            case 24:
                return host.requireActivity().provideFirst();
            case 25:
                return host.requireActivity().provideSecond();
            // Every kind not listed, including negatives and values above 25, gets provideThird.
            default:
                return host.requireActivity().provideThird();
        }
    }
}
