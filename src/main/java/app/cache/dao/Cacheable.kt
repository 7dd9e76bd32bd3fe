/*
 * Declares an empty marker interface that requires no members of implementers.
 */
package app.cache.dao

interface Cacheable
