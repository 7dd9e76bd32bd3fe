package app.config.model.bean

/** The config's string-list section ("b"); no caller reads its fields yet. */
class ListConfig
