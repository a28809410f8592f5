/*
 * The callback for a country picked in the country popup of HomeVideoZoneActivity. It flips the
 * header arrow every time. The list is reset only when the view model accepts the chosen language
 * tag.
 */
package com.talmero.pcgo.home.video

import app.home.model.HomeCountryChoseData
import log.Logger

class CountryChoseListener(val activity: HomeVideoZoneActivity) :
    (HomeCountryChoseData) -> Unit {
    override fun invoke(country: HomeCountryChoseData) {
        onCountryChosen(country)
    }

    private fun onCountryChosen(country: HomeCountryChoseData) {
        Logger.info(
            "HomeVideoZoneActivity",
            "HomeVideoCountryChosePop chose languageTag=${country.languageTag} currentLanguageTag=${activity.viewModel.getLanguageTag()}",
            124,
            "_HomeVideoZoneActivity.kt"
        )
        // The activity also calls this same toggle when the popup opens and when it is dismissed.
        activity.toggleArrowRotation()
        // When this returns false, nothing past the log and the arrow flip happens.
        if (activity.viewModel.checkAndSetLanguageTag(country.languageTag)) {
            activity.showCountryInfo(country)
            activity.mBinding.videoZoneRecycleView.run {
                // The list jumps to the top before reloading, so the new country's first page
                // starts in view.
                scrollToPosition(0)
            }
            activity.refreshData()
        }
    }
}
