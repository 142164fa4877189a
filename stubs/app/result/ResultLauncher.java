// Stands in for AndroidX's ActivityResultLauncher under the name the code uses: launch starts the
// contract it was registered with on input.
package app.result;

/**
 * Only launch(input) is declared; AndroidX's launcher also has a launch with options, unregister
 * and getContract.
 */
public abstract class ResultLauncher {
    public abstract void launch(Object input);
}
