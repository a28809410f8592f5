package com.talmero.pcgo.common.viewmodelx

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Data shared by the screens and dialogs of one page: held by the hosting activity's ViewModelStore,
 * so everything shown in that activity reads and writes the same bundle.
 */
class PageDataViewModel : ViewModel() {
    val bundle: Bundle = Bundle()
}
