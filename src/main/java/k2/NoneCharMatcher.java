package k2;

public final class NoneCharMatcher extends AbstractCharMatcher {
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();
    public final String description = "CharMatcher.none()";

    @Override
    public final boolean matches(char c) {
        return false;
    }

    /**
     * Skips the scan since nothing ever matches, but still runs the same Helpers.checkPositionIndex
     * call as the base method.
     */
    @Override
    public final int indexIn(int start, CharSequence sequence) {
        Helpers.checkPositionIndex(start, sequence.length());
        return -1;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
