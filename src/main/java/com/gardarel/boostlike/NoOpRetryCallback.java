package com.gardarel.boostlike;

import volley.Response;

// Ignores errors of the reklink request sent when the timer finishes
public final class NoOpRetryCallback implements Response.ErrorListener {
    public NoOpRetryCallback() {
    }

    @Override
    public final void a() {
    }
}
