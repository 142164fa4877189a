// Stands in for AndroidX's Fragment under the name BaseToolbarFragment casts its child to; the
// fragment stand-in implements it.
package app.fragment;

public interface FragmentCore {
}
