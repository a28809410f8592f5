/*
 * The IM login that a chat screen asked for again (after its entering failed) succeeded.
 */
package imevent

class ImReLoginSuccessEvent
