// Stands in for coil's Fetcher: fetch fetches (coil's suspend fetch(), run here on the loader's
// thread) and gives a fetch result (ImageFetchResult). Its Factory's create gives the fetcher for
// data, or null when that factory does not fetch it.
package coil3.fetch;

public interface Fetcher {
    Object fetch() throws Exception;

    interface Factory {
        Fetcher create(Object data, coil3.request.Options options);
    }
}
