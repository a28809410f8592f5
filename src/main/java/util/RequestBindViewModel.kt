package util

import androidx.lifecycle.ViewModel
import base.BaseRequest

/**
 * Ties this request to viewModel: when the view model is cleared the request is cancelled (its
 * callbacks dropped), so a late answer does not reach a view model that is gone. Returns the request.
 */
fun <T : BaseRequest<*>> T.bindViewModel(viewModel: ViewModel): T {
    viewModel.addCloseable(AutoCloseable { cancel() })
    return this
}
