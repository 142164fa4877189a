// Stands in for a library class that serves several roles picked by kind. ResourceTask kind 3
// builds kind 4 as the second half of a delete request's pair; nothing of it is read yet.
package A1;

public final class n_2 {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }
}
