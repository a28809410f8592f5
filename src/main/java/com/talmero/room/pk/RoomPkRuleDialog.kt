package com.talmero.room.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talmero.app.modules.room.R

/** The room PK's rules, opened from the PK dialog's rule button. */
class RoomPkRuleDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply { setText(R.string.room_pk_rule) }
    }
}
