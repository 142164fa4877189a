// Stands in for the defaults the media session's bitmap loader sets on its requests (coil's
// allowHardware(false) so the bitmap can be read); hands the builder back.
package request;

public final class RequestDefaults {
    public static RequestBuilder applyDefaults(RequestBuilder builder) {
        builder.allowHardware = false;
        return builder;
    }
}
