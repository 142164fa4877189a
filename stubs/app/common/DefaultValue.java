// Stands in for coil's default request options (DefaultRequestOptions) under the name the track
// screen reads them by; nothing of them is read.
package app.common;

public final class DefaultValue {
}
