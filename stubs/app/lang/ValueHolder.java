// Stands in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef under the name ItemListFragment uses; it
// is lang.ValueRef, whose element app.dispatch.CallbackAdapter kind 19 ranks the songs by.
package app.lang;

public final class ValueHolder extends lang.ValueRef {
}
