/*
 * The app-level controller types under the names their implementations use (AppComponent names
 * them app.config.AppInfoCtrl / UserInteractPageLiftTimeReport / AppJumpCtrl).
 */
package api

typealias CountryListProvider = app.config.AppInfoCtrl
typealias PageLifeTimeListener = app.config.UserInteractPageLiftTimeReport
typealias JumpTaskProvider = app.config.AppJumpCtrl
