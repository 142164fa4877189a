/*
 * Predicate that holds when every predicate in components holds, checked in list order.
 */
package k2;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Predicate<Object>, Serializable {
    public final List components;

    public AndPredicate(List predicates) {
        this.components = predicates;
    }

    /**
     * Stops at the first false result, so later predicates are not called; an empty list yields
     * true.
     */
    @Override
    public final boolean apply(Object obj) {
        int i = 0;
        while (true) {
            List list = this.components;
            if (i >= list.size()) {
                return true;
            }
            if (!((Predicate) list.get(i)).apply(obj)) {
                return false;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            // Equal only to another AndPredicate whose list is equal, order included.
            return this.components.equals(((AndPredicate) obj).components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on the list, so it agrees with equals.
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // Prints as Predicates.and(p1,p2), using each element's toString, with no spaces.
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean first = true;
        for (Object obj : this.components) {
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
