/*
 * Marker for a view contract that a presenter drives.
 */
package app.presenter

interface BaseView
