/*
 * Makes ApiViewModel concrete without adding members, so it can be instantiated directly.
 */
package app.ui.base2

class DefaultApiViewModel : ApiViewModel()
