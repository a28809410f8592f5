/*
 * Posted when the server reports one-to-one or @-me messages that arrived while the IM SDK was not
 * logged in, so the IM login should run now.
 */
package imevent

class ImLoginNeededEvent
