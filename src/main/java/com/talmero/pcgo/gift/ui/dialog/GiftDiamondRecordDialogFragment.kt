/*
 * The gift board's income-record dialog: the user's diamond balance and, in two tabs, the gift
 * records the server lists (GiftDiamondRecordViewModel), page by page as the list is scrolled.
 */
package com.talmero.pcgo.gift.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.util2.ActivityUtil2
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.ui.viewmodel.GiftDiamondRecordViewModel
import theme.ThemeColors

/**
 * The whole view is one ComposeView whose content reads all of its state from the view model. The
 * first page is requested when the view is created, and later pages are requested from the last
 * row of the list.
 */
class GiftDiamondRecordDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "GiftDiamondRecordDialogFragment"

        fun showDialog() {
            // Returns without showing anything when there is no foreground activity or when it is
            // not a FragmentActivity.
            val activity = ActivityUtil2.getForegroundActivity() as? FragmentActivity ?: return
            GiftDiamondRecordDialogFragment().show(activity.supportFragmentManager, TAG)
        }
    }

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so every call here and in the
     * composable uses the same instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[GiftDiamondRecordViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { RecordPage() } }

    /**
     * The refresh flag is set before the first load, and both calls run each time the view is
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setRefresh(true)
        viewModel.loadMore(true)
    }

    @Composable
    private fun RecordPage() {
        // tab is the index into the two titles below (0 received, 1 sent), and the records shown
        // are those of that tab.
        val tab = viewModel.selectTabState.value
        val records = viewModel.getRecordsState(tab).value
        Column(modifier = Modifier.background(ThemeColors.cardBackground()).padding(16.dp)) {
            Text(stringResource(R.string.gift_diamond_record_title), color = ThemeColors.primaryText(), fontSize = 16.sp)
            // The balance comes from diamondAmount2, formatted into the balance string.
            Text(stringResource(R.string.gift_diamond_record_balance, viewModel.diamondAmount2),
                color = ThemeColors.textSecondary(), fontSize = 13.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(vertical = 8.dp)) {
                // The list position doubles as the tab number passed to selectTab, so the order of
                // these two titles fixes which tab is 0 and which is 1.
                listOf(R.string.gift_diamond_record_received, R.string.gift_diamond_record_sent).forEachIndexed { index, title ->
                    Text(stringResource(title), fontSize = 14.sp,
                        color = if (index == tab) ThemeColors.accent() else ThemeColors.textSecondary(),
                        modifier = Modifier.clickable { viewModel.selectTab(index) })
                }
            }
            // On an empty tab the server's error message is shown if there is one, otherwise the
            // empty text; the list below is still laid out.
            if (records.items.isEmpty()) {
                Text(records.errorMsg.ifEmpty { stringResource(R.string.gift_diamond_record_empty) },
                    color = ThemeColors.textSecondary(), fontSize = 13.sp)
            }
            // The list has a fixed height of 320dp, so rows past that scroll inside it.
            LazyColumn(modifier = Modifier.fillMaxWidth().height(320.dp)) {
                itemsIndexed(records.items) { index, record ->
                    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                        // Each row looks up the gift's name by its id through the view model.
                        Text("${record.nickname} · ${viewModel.getGiftInfo(record.giftId).name} x${record.giftNum}",
                            color = ThemeColors.primaryText(), fontSize = 13.sp)
                        Text("+${record.diamond}", color = ThemeColors.accent(), fontSize = 13.sp)
                    }
                    // The last row asks for the next page while there is one.
                    if (index == records.items.size - 1 && records.hasMore) {
                        // Keyed on records, so recomposing with the same page does not ask again,
                        // while a new records value re-arms the request from the new last row.
                        LaunchedEffect(records) { viewModel.loadMore() }
                    }
                }
            }
        }
    }
}
