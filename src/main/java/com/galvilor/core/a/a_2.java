/*
 * Callable that returns A().a() from its owning b's config when run as a posted task.
 */
package com.galvilor.core.a;

import java.util.concurrent.Callable;

class a_2 implements Callable<Object> {

    public final b b_3;

    public a_2(b outer) {

        b_3 = outer;
    }

    @Override
    public Object call() {

        return b.B0(b_3).A().a();
    }
}
