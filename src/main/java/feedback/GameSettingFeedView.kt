package feedback

import pelbevio.nano.ReportDataExt.SuggestionType

/** The in-game feedback page as its presenter (GameSettingFeedPresenter) drives it. */
interface GameSettingFeedView {
    fun showSuggestionTypes(suggestionTypeList: List<SuggestionType>)

    fun onSubmitSucceeded()

    fun showError(errMsg: String)
}
