// Stands in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef (a final class there): g is its element.
package P2;

public final class o_2 {
    public Object g;
}
