/*
 * The coupon list. From the pay dialog's coupon row (CouponNavigator, "from" 1) it lists the coupons given in
 * "coupon_list" (Base64 Common.CouponInfo bytes) with "coupon_selected" marked, and a tapped coupon, or "none",
 * goes back as RESULT_OK with "coupon_id" (0 for none). Opened by its route (MyCouponListRouter, "from" 0) it lists
 * the user's own coupons (MyCouponViewModel.queryMyCoupons).
 */
package com.talmero.pcgo.user.coupon

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.coupon.CouponRemitFormatter
import com.google.protobuf.nano.MessageNano
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.user.R
import pelbevio.nano.Common
import theme.ThemeColors

class CouponListActivity : AppCompatActivity() {
    private val viewModel by lazy { ViewModelProvider(this)[MyCouponViewModel::class.java] }
    /**
     * This is true only when "from" is 1. It decides whether onCreate decodes the intent's list or
     * queries the user's coupons, and whether rows are tappable. It also decides whether the
     * "none" row and the radio buttons appear.
     */
    private var picking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or other "from" value (default 0) opens the browse mode.
        picking = intent.getIntExtra("from", 0) == 1
        if (picking) {
            // A missing extra gives an empty list. Each string is decoded into a fresh CouponInfo
            // in the intent's order, so list index i is drawn as coupon row i.
            val list = intent.getStringArrayListExtra("coupon_list").orEmpty().map {
                MessageNano.mergeFrom(Common.CouponInfo(), Base64.decode(it, Base64.DEFAULT))
            }
            viewModel.setCouponList(list)
            val selectedId = intent.getIntExtra("coupon_selected", 0)
            // The index stays -1 when no id was given (0) or no coupon has it, and -1 marks the
            // "none" row. For example, selectedId 7 with coupon ids [3, 7] gives 1. The selectedId
            // != 0 check keeps a coupon whose id is 0 from being marked.
            viewModel.getSelectedIndex().value = list.indexOfFirst { it.couponId == selectedId && selectedId != 0 }
        } else {
            // In browse mode the selected index is not set here; rows ignore it because their mark
            // is gated by picking.
            viewModel.queryMyCoupons()
        }
        setContent { MainContent() }
    }

    /** Marks the picked row ([index], -1 for none) and goes back with its coupon's id. */
    private fun pick(index: Int) {
        // For -1, getOrNull finds no coupon, so the result carries coupon_id 0, the value the
        // caller takes as none.
        viewModel.getSelectedIndex().value = index
        val couponId = viewModel.getCouponList().getOrNull(index)?.couponId ?: 0
        setResult(RESULT_OK, Intent().putExtra("coupon_id", couponId))
        finish()
    }

    @Composable
    private fun MainContent() {
        val coupons = viewModel.getCouponList()
        val selected = viewModel.getSelectedIndex().value
        Column(modifier = Modifier.fillMaxSize().background(ThemeColors.background())) {
            Row(modifier = Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = CommonR.drawable.bg_back),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clickable { finish() }.padding(12.dp)
                )
                Text(text = stringResource(R.string.user_wallet_coupon), color = ThemeColors.primaryText(), fontSize = 17.sp)
            }
            // weight(1f) gives the list all the height left under the 48 dp title row.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                if (picking) {
                    // The "none" row exists only in pick mode and is marked when the selected
                    // index is -1.
                    item { CouponRow(stringResource(CommonR.string.third_pay_coupon_none), "", selected == -1) { pick(-1) } }
                }
                // Row i shows coupons[i], the same index that pick(i) stores and uses to look up
                // the returned id.
                items(coupons.size) { i ->
                    val coupon = coupons[i]
                    // In browse mode the click is null, which disables the row's clickable, and
                    // marked is always false.
                    CouponRow(coupon.couponName, CouponRemitFormatter.formatRemit(coupon), picking && selected == i, if (picking) { { pick(i) } } else null)
                }
            }
        }
    }

    @Composable
    private fun CouponRow(name: String, remit: String, marked: Boolean, onClick: (() -> Unit)?) {
        // padding comes after clickable, so the tap area and ripple cover the full width,
        // including the 16 dp sides.
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).clickable(enabled = onClick != null) { onClick?.invoke() }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the name take the width the remit text leaves, cut to one line.
            Text(text = name, color = ThemeColors.primaryText(), fontSize = 15.sp, maxLines = 1, modifier = Modifier.weight(1f))
            Text(text = remit, color = ThemeColors.goldText(), fontSize = 14.sp, maxLines = 2)
            // The radio has no click handler of its own; the row's clickable handles the tap, and
            // the radio only shows the mark.
            if (picking) RadioButton(selected = marked, onClick = null, colors = RadioButtonDefaults.colors(unselectedColor = ThemeColors.textSecondary()))
        }
    }
}
