package listener

/**
 * Listens to the gem page of the gift board (GemPageView): the gem list's adapter is handed it
 * (GiftGemAdapter.onSelectionChanged) as the choice of gem changes.
 */
interface GemOperationListener
