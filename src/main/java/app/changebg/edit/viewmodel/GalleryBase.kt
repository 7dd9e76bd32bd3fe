package app.changebg.edit.viewmodel

import app.changebg.base.BaseViewModel

class GalleryBase : BaseViewModel()
