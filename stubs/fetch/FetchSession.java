// Stands in for a fetch session as FetchListener may open one; none is opened here.
package fetch;

public class FetchSession {
}
