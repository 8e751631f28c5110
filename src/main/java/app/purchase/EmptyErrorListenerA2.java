package app.purchase;

import c2.p_2.a_2;

public final class EmptyErrorListenerA2 implements a_2 {

    @Override
    public final void a() {
        // Do nothing.
    }
}
