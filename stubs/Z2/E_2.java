// Stands in for kotlinx.coroutines' Dispatchers under the name the code uses: a is Default.
package Z2;

public final class E_2 {
    public static final f3.e_2 a = new f3.e_2();
}
