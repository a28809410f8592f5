/*
 * Binds a greeting card built from a CustomSayHiMsg: a header of users, a row of game icons that
 * open community pages, and a tag list that opens a classification screen. bindView stores the
 * item view in rootView first, because showGameList and createTagStyle take their Context from it.
 * Game icons are rebuilt from scratch on every bind. Tags go through TagConverter into the
 * TagsView, whose listeners handle selection and the leftCount it reports.
 */
package chat.item

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader
import app.navigation.CommunityRouter
import app.report.ReportHub
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.ui.widget.RoundedRectangleImageView
import com.talmero.pcgo.common.ui.widget.TagsView
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.ChatSayHiGameBean
import com.talmero.pcgo.im.api.data.custom.sayhi.CustomSayHiMsg
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.view.ChatSayHiUserView
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import label.style.LabelStyle
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import tags.TagConverter

class SayHiChatItem : AbstractTipItem<MessageChat<CustomSayHiMsg?>>() {

    /**
     * Shared across binds and overwritten on every bindView call; it is null until the first bind.
     */
    var rootView: View? = null

    override fun getItemType(): Int {
        return 12
    }

    /**
     * Clears the container before anything else, so icons from an earlier bind never pile up; a
     * null or empty list leaves it empty. Null entries are skipped but still advance the index.
     * For [null, A, B], icon A also gets the 12 dp start margin, since only index 0 goes without
     * one. Each icon is 35 dp square with a 5 dp corner radius.
     */
    fun showGameList(gameListRootView: ViewGroup, list: List<ChatSayHiGameBean?>?) {
        val context = rootView?.context
        gameListRootView.removeAllViews()
        if (list.isNullOrEmpty()) {
            return
        }

        val size = DensityUtil.dp2px(context, 35f)
        list.forEachIndexed { index, gameBean ->
            if (gameBean != null) {
                val imageView = RoundedRectangleImageView(context).apply {
                    radius = DensityUtil.dp2px(context, 5f).toFloat()
                }

                ImageLoader.displayImage(context, gameBean.gameIcon, imageView)

                val params = LinearLayout.LayoutParams(size, size).apply {
                    if (index != 0) {
                        marginStart = DensityUtil.dp2px(context, 12f)
                    }
                }

                // A click opens the community page for that entry's communityId and ignores the
                // result.
                ClickSupport.setClickListener800(imageView) {
                    CommunityRouter.jumpToCommunityPage(gameBean.communityId, callback = {})
                }

                gameListRootView.addView(imageView, params)
            }
        }
    }

    /**
     * Because of rootView!!, this must run after bindView has set rootView, or it throws.
     */
    fun createTagStyle(): LabelStyle {
        val context = rootView!!.context
        val lrMargin = DensityUtil.dp2px(context, 12f)
        val tbMargin = DensityUtil.dp2px(context, 6f)
        return LabelStyle(
            paddingLR = lrMargin,
            paddingTB = tbMargin,
            labelBackground = com.talmero.pcgo.common.R.drawable.e0,
            labelTextColor = com.talmero.pcgo.modules_api.R.color.U,
            labelTextSize = 12f
        )
    }


    override fun bindView(holder: BaseViewHolder, data: MessageChat<CustomSayHiMsg?>, position: Int) {
        val headView: View = holder.getView<ChatSayHiUserView>(R.id.x)
        val gameListContainer: LinearLayout = holder.getView<LinearLayout>(R.id.r0)
        val gameListLayout: LinearLayout = holder.getView<LinearLayout>(R.id.q0)
        val gameTitle: TextView = holder.getView<TextView>(R.id.s0)
        val tagsView: TagsView = holder.getView<TagsView>(R.id.M2)
        val tagListContainer: LinearLayout = holder.getView<LinearLayout>(R.id.K2)
        val tagTitle: TextView = holder.getView<TextView>(R.id.L2)
        val leftNumTv: TextView = holder.getView<TextView>(R.id.w1)

        rootView = holder.itemView

        // A null custom payload returns before any view is changed, so the views keep whatever a
        // previous bind set.
        val msg = data.customData ?: return

        (headView as ChatSayHiUserView).setData(msg.userList)

        // Visibility is set in both branches, so a recycled holder shows or hides the game row
        // according to this message alone.
        if (!msg.gameList.isNullOrEmpty()) {
            gameListContainer.visibility = View.VISIBLE
            showGameList(gameListLayout, msg.gameList)
            gameTitle.text = ResourceUtil.getString2(R.string.P)
        } else {
            gameListContainer.setVisibility(View.GONE)
        }

        /// labels
        val tagList = msg.tagList
        // Tags are set with a freshly built style, and the tag row and its container are hidden
        // together when the list is null or empty.
        if (!tagList.isNullOrEmpty()) {
            tagsView.setLabelStyle(createTagStyle()).setTags(TagConverter.convert(tagList))
            tagsView.visibility = View.VISIBLE
            tagListContainer.visibility = View.VISIBLE

            tagTitle.text = ResourceUtil.getString2(R.string.O)
            tagsView.setOnTagSelectListener(object : TagsView.OnTagSelectListener {
                override fun onTagClicked(nextPosition: Int) {
                }

                override fun onTagSelected(prevPosition: Int, position: Int) {
                    // Ignores positions outside tagList, such as a negative one. A valid position
                    // navigates with that tag's tagId and then reports the click event.
                    if (position < 0 || position >= tagList.size) return
                    ARouter.getInstance().build("/home/ClassifyActivity")
                        .withInt("classify_id_key", tagList[position].tagId).navigation()
                    val reportHub = ServiceManager.getService(ReportHub::class.java)
                    reportHub.reportEvent("community_tag_click")

                }
            }).setOnLeftCountListener { leftCount ->
                Logger.info(
                    "ChatItemSayHiViewHolder",
                    "leftCount=$leftCount", 92, "_ChatSaiHiItemView.kt"
                )
                // A positive count shows formatted text with a background; zero or less clears
                // both, so no stale badge stays on a recycled view.
                if (leftCount > 0) {
                    leftNumTv.text = ResourceUtil.getFormattedString(R.string.X0, leftCount)
                    leftNumTv.background = ResourceUtil.getDrawable2(R.drawable.C3)
                } else {
                    leftNumTv.text = ""
                    leftNumTv.background = null
                }
            }
        } else {
            tagsView.visibility = View.GONE
            tagListContainer.setVisibility(View.GONE)
        }
    }

    override fun getLayoutId(): Int = R.layout.f0
}
