package app.config.model.bean

/** The config's list section ("b"); its fields come with the parts that read them. */
class ListConfig
