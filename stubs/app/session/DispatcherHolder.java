// Stands in for the media3 session object that holds its implementation (dispatcher).
package app.session;

public class DispatcherHolder {
    public final Dispatcher dispatcher;

    public DispatcherHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
