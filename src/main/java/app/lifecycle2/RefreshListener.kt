package app.lifecycle2

/** Marks the activities that belong to the live wallpaper. */
interface RefreshListener
