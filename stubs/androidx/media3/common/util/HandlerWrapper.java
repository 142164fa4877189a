// Stands in for media3's HandlerWrapper as MediaSourceList's event handler: post sends an event
// (a ForwardingEventListener's event object here) on.
package androidx.media3.common.util;

public interface HandlerWrapper {
    void post(Object event);
}
