/*
 * Declares an empty view model subclass of BaseViewModel with no members.
 */
package app.changebg.edit.viewmodel

import app.base.viewmodel.BaseViewModel

class GalleryBase : BaseViewModel()
