package app.core.common.ui.base.layout.spacing

/** The same spacing (px) on every side of an item. */
class UniformSpacing(@JvmField val size: Int)
