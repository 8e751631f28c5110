package com.gardarel.boostlike;

import volley.Response;

// Ignores errors of the reklink request that saves the order
public final class NoOpCallback implements Response.ErrorListener {
    public NoOpCallback() {
    }

    @Override
    public final void a() {
    }
}
