/*
 * The contract for turning load data into a cache key.
 */
package app.keyer;

import app.options.LoadOptions;

public interface Keyer {
    String key(Object data, LoadOptions options);
}
