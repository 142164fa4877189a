// Stands in for Kotlin's NoWhenBranchMatchedException under the name the code uses: it is the
// real one.
package C2;

public class d_2 extends kotlin.NoWhenBranchMatchedException {
}
