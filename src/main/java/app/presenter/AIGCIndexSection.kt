package app.presenter

/**
 * Marks a presenter that other presenters of the same activity may look up: BaseOuterPresenter
 * registers it, keyed by its first interface that extends this one, in the activity's
 * ViewOuterPresenterViewModel.
 */
interface AIGCIndexSection
