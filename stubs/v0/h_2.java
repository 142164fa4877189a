// Stands in for media3's DataSource under the name the code uses (no member is called here).
package v0;

public interface h_2 {
}
