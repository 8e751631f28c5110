package com.gardarel.boostlike;

import e2.c;

/**
 * With an empty body, c.a_2.a_3 can have no abstract methods.
 */
public final class FeedbackCancelListener implements c.a_2.a_3 {
}
