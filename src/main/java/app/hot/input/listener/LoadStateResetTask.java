package app.hot.input.listener;

import o000OO0O.ooO00oo.oo0OooOo.ooooOO0o.OOOO;

public final class LoadStateResetTask implements OOOO {

    public final ListFragment fragment;

    public LoadStateResetTask(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void oo0oOo0 () {
        ListFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;

        ((HotNewsViewModel) listFragment.getViewModel ()).loadNews (false);
    }
}
