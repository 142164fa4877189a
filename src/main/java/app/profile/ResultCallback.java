/*
 * Receives an integer result code, with optional Serializable data, from a profile install step.
 */
package app.profile;

import java.io.Serializable;

public interface ResultCallback {

    void onResult(int resultCode, Serializable resultData);
}
