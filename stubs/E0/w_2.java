// Stands in for media3's MediaPeriodId under the name the code uses: a is the period's uid, d its
// window sequence number; a(uid) is copyWithPeriodUid.
package E0;

public class w_2 {
    public final Object a;
    public final long d;

    public w_2(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }

    public w_2 a(Object newPeriodUid) {
        return this.a.equals(newPeriodUid) ? this : new w_2(newPeriodUid, this.d);
    }
}
