/*
 * Declares Marker, an interface with no members.
 */
package app.media.model

interface Marker
