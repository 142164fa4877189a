// Stands in for AndroidX preference's change callback (a Boolean result).
package result;

public interface ResultCallback {
    void onBooleanChanged(Object obj);
}
