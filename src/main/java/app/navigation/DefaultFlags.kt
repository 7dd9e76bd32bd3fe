/*
 * Gives Flags a concrete class with no members of its own.
 */
package app.navigation

class DefaultFlags : Flags
