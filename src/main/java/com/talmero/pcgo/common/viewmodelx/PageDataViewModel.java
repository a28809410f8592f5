package com.talmero.pcgo.common.viewmodelx;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/**
 * Data shared by the screens and dialogs of one page: held by the hosting activity's ViewModelStore,
 * so everything shown in that activity reads and writes the same bundle.
 */
public class PageDataViewModel extends ViewModel {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }
}
