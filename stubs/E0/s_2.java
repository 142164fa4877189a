// Stands in for media3's MediaLoadData under the name the code uses (passed on, not read here).
package E0;

public class s_2 {
}
