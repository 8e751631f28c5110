package com.gardarel.boostlike;

import c2.p_2;

public final class EmptyClickCallback implements p_2.a_2 {
    @Override
    public final void a() {

    }
}
