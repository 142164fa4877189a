package k2;

public final class SingleCharMatcher extends AbstractCharMatcher {
    public final char expected;

    public SingleCharMatcher(char expected) {
        this.expected = expected;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.expected;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char[] charArray = {'\\', 'u', 0, 0, 0, 0};
        char c = this.expected;
        for (int i = 0; i < 4; i++) {
            charArray[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        sb.append(String.copyValueOf(charArray));
        sb.append("')");
        return sb.toString();
    }
}
