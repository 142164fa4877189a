// Stands in for the media3 holder of a listened value: state.value is the value sent.
package offload;

public final class StateHolder {
    public final State state = new State();

    public static final class State {
        public Object value;
    }
}
