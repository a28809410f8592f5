/*
 * Empty class; an instance is posted through AppLogger after the install referrer string is saved.
 */
package app.startup

class StartUpPlaceholder
