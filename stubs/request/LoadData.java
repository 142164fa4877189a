// Stands in for coil's Uri under the name mappers give it: app.data.LoadData, which keyers read.
package request;

public final class LoadData extends app.data.LoadData {
    public LoadData(String uri, String scheme, String path) {
        super(uri, scheme, path);
    }
}
