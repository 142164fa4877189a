// Stands in for coil's ImageRequest under the name the track screen builds it by; w1.j is it.
package app.imagerequest;

public interface LoadRequest {
}
