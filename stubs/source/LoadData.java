// Stands in for media3's MediaLoadData: the load's data type.
package source;

public final class LoadData {
    public final int dataType;

    public LoadData(int dataType) {
        this.dataType = dataType;
    }
}
