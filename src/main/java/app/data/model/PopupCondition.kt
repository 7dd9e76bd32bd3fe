package app.data.model

/** One condition of a pop-up's check list: its name and its state (3 done, 2 running). */
data class PopupCondition(val name: String, val priority: Int)
