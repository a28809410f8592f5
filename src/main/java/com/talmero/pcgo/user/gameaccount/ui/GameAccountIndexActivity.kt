/*
 * Shows the user's game login accounts in a RecyclerView and asks for agreement when needed. The
 * BaseRoomCtrl presenter drives it through GameAccountView: refreshList supplies the rows,
 * showMainView reports whether the user has agreed, and closePage finishes the activity. Header
 * controls open the agreement URL, route to the add-account screen, or finish. Each row is a
 * GameAccountHolder, which decodes the login name through GameAccountService and opens
 * AccountSettingDialogFragment for its item.
 */
package com.talmero.pcgo.user.gameaccount.ui

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.pcgo.common.adapter.TalentAdapter
import com.talmero.pcgo.common.adapter.TalentHolder
import com.talmero.pcgo.common.ui.widget.WrapContentLinearLayoutManager
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import gameaccount.BaseRoomCtrl
import gameaccount.GameAccountView
import app.image.ImageLoader
import app.navigation.RouterHelper
import prefs.PrefsConfig
import app.annotation.ResourceAnnotation
import com.alibaba.android.arouter.launcher.ARouter
import app.user.ctrl.GameAccountService as AccountService
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils

class GameAccountIndexActivity : MVPBaseActivity<GameAccountView, BaseRoomCtrl>(),
        GameAccountView {

    private var titleView: TextView? = null
    private var addAccountView: View? = null
    private var accountList: RecyclerView? = null
    /**
     * Created in setView; until then, refreshList's safe call drops the data.
     */
    private var accountAdapter : TalentAdapter? = null
    private var backButton: ImageView? = null
    private var helpIcon: ImageView? = null




    override fun getLayoutId(): Int {
        return R.layout.m
    }

    override fun findView() {
        // Colors the status bar with a module color resource before the views are looked up.
        StatusBarUtils.setStatusBarStyle(this, drawable = ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.v)))
        helpIcon = findViewById(com.talmero.pcgo.common.R.id.a1)
        titleView = findViewById(com.talmero.pcgo.common.R.id.A2)
        addAccountView = findViewById(R.id.W0)
        accountList = findViewById(R.id.G2);
        accountList?.clearFocus()
        backButton = findViewById(com.talmero.pcgo.common.R.id.e)

    }

    override fun setListener() {
        helpIcon?.let {
            it.setClickListener800 {
                // Opens the same agreement URL as the dialog's agreement link.
                RouterHelper.routeUri(Uri.parse(PrefsConfig.gameAccountUrl), this,null)
            }
        }
        addAccountView?.let {
            it.setClickListener800 {
                // Navigates by route path with this activity as context; the list is not refreshed
                // from here.
                ARouter.getInstance().build("/user/gameaccount/GameAccountAddActivity").navigation(this)
            }
        }
        backButton?.let {
            it.setClickListener800 {
                finish()
            }
        }
    }

    override fun createPresenter(): BaseRoomCtrl {
        return BaseRoomCtrl()
    }

    override fun setView() {
        accountList?.isNestedScrollingEnabled = false
        helpIcon?.setImageResource(R.drawable.l)
        helpIcon?.visibility = View.VISIBLE
        titleView?.setText(R.string.E0)
        accountList?.layoutManager = WrapContentLinearLayoutManager(this)
        // Registering GameAccountHolder makes each GameLoginAccount item bind through that holder.
        accountAdapter = TalentAdapter().also {
            it.registerHolder(GameAccountHolder::class.java)
        }
        accountList?.adapter = accountAdapter
    }


    /**
     * The parameter shadows the accountList field; the list argument, possibly null, goes to the
     * adapter, not the RecyclerView.
     */
    override fun refreshList(accountList: List<GameLoginAccount>?) {
        accountAdapter?.setData(accountList)
    }

    override fun showMainView(isAgree : Boolean) {
        // Only the not-agreed case acts: the dialog is shown with is_setting true, so its reports
        // carry isSetting = true. When agreed, nothing is shown.
        if (!isAgree) {
            var bundle = Bundle();
            bundle.putBoolean("is_setting", true);
            DialogFragmentUtils.show("GameAccountAgreeDialog", this, GameAccountAgreeDialogFragment::class.java, bundle);
        }
    }

    override fun closePage() {
        finish()
    }



    /**
     * Looks up its row views in findView2 and fills them per item in bindData.
     */
    @ResourceAnnotation(resName = "user_item_game_account")
    class GameAccountHolder(itemView: View) : TalentHolder<GameLoginAccount>(itemView) {

        private var settingContainer: FrameLayout? = null
        private var typeIcon : ImageView? = null
        private var loginNameView : TextView? = null
        private var typeNameView : TextView? = null

        override fun findView2() {
            super.findView2()
            typeIcon = getView(R.id.F1) as ImageView?
            loginNameView = getView(R.id.x5) as TextView?
            typeNameView = getView(R.id.w5) as TextView?

            settingContainer = getView(R.id.X0) as FrameLayout?
            settingContainer?.let {
                it.setClickListener800 {
                    // itemValue is read when the click happens, so a recycled holder opens
                    // settings for the item it currently shows.
                    AccountSettingDialogFragment.show(itemValue)
                }
            }
        }




        override fun bindData(data: GameLoginAccount?) {
            ImageLoader.displayImage(context,data?.typeCover,typeIcon)
            // Calling toString on a nullable value yields the text "null" when data or loginName
            // is null, so a non-null string always reaches the decoder. The same applies to typeId
            // below.
            val loginName =  data?.loginName.toString()
            // The safe call keeps this null when typeName is absent, so TextUtils.isEmpty treats a
            // missing name the same as an empty one.
            val typeName = data?.typeName?.toString()
            // The shown name is whatever the service decodes from the type id and raw login name.
            val decodeName =  ServiceManager.getService(AccountService::class.java).getDecodeString(data?.typeId.toString(),loginName)
            loginNameView?.text = decodeName

            if(TextUtils.isEmpty(typeName)){
                // INVISIBLE rather than GONE keeps the view's space, so rows keep the same layout
                // with or without a type name.
                typeNameView?.visibility = View.INVISIBLE
            }else{
                typeNameView?.text = typeName
                typeNameView?.visibility = View.VISIBLE
            }

        }
    }
}
