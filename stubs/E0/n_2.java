// Stands in for media3's LoadEventInfo under the name the code uses (passed on, not read here).
package E0;

public class n_2 {
}
