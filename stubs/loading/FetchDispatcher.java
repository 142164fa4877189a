// Stands in for the owner FetchListener hands fetched images to; onFetched receives them.
package loading;

import java.util.Map;

import fetch.FetchRequest;
import imaging.Image;

public interface FetchDispatcher {
    void onFetched(FetchRequest request, Image artwork, Map headers, long timeoutMs);
}
