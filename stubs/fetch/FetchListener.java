// Stands in for the fetch callbacks the merged profile.CallbackAdapter serves under this name:
// a fetched image with its headers, and the session a request may open.
package fetch;

import java.util.Map;

import imaging.Image;

public interface FetchListener {
    void fetchWithHeaders(FetchRequest request, Image artwork, Map headers, long timeoutMs);

    FetchSession createSession(FetchRequest request);
}
