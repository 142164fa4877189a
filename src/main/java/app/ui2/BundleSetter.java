/*
 * Builds a Function1 that fills a fragment's arguments Bundle. It always puts "Position", and for
 * kinds other than 0 it also puts an "Item" resource id. Each invoke returns Unit.
 */
package app.ui2;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jalvaro.player.R;

/**
 * Puts the "Position" key into a Bundle and, for kinds other than 0, an "Item" resource id too.
 */
public final class BundleSetter implements Function1 {
    /**
     * kind 0 writes only Position, 1 adds the album id, and any other value adds the artist id.
     */
    public final Integer position;public final int kind;

    public BundleSetter(Integer num, int i) {
        this.kind = i;
        this.position = num;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Bundle args = (Bundle)obj;
                Integer num = this.position;
                // For kind 0 a null position fails here with a Kotlin null check.
                Intrinsics.checkNotNull(num);
                args.putInt("Position", num);
                return Unit.INSTANCE;
            case 1:
                Bundle args1 = (Bundle)obj;
                // Unboxing a null position throws NullPointerException for every kind other than
                // 0.
                args1.putInt("Position", this.position);
                args1.putInt("Item", R.id.album);
                return Unit.INSTANCE;
            default:
                Bundle args2 = (Bundle)obj;
                args2.putInt("Position", this.position);
                args2.putInt("Item", R.id.artist);
                return Unit.INSTANCE;
        }
    }
}
