package app.purchase;

public final class EmptyCallback implements c2.p_2.a_2 {
    @Override
    public final void a() {

    }
}
