/*
 * Stateless factory: each call builds a fresh LiveBarPresenter that is never shared.
 */
package game.toolbar.live

object LiveBarPresenterFactory : () -> LiveBarPresenter {
    override fun invoke(): LiveBarPresenter {
        return LiveBarPresenter()
    }
}
