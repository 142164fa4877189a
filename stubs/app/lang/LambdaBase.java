// Stands in for Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under the name the code
// uses: it is that class, with the lambda's arity.
package app.lang;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
