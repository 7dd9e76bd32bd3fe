package app.base.ui.common.fragment.host

/** A page hosting fragments: it closes the page a fragment asks to close. */
interface FragmentHost {
    fun closePage()
}
