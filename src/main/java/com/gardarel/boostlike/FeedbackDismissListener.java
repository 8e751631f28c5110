package com.gardarel.boostlike;

import e2.c;

/**
 * With an empty body, c.a_2.b_2 can have no abstract methods.
 */
public final class FeedbackDismissListener implements c.a_2.b_2 {
}
