// Stands in for a fetch request as FetchListener passes it; nothing of it is read here.
package fetch;

public class FetchRequest {
}
