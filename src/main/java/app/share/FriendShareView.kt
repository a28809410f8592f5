/*
 * Shows a horizontal list of friends loaded through a view-scoped CommonShareViewModel, with a
 * placeholder text when the list is empty. init inflates the layout and sets up the RecyclerView,
 * observes the friends LiveData with the hosting activity as lifecycle owner, then requests
 * loadFriends. Tapping a friend hands the item to FriendSelectListener.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonShareItemViewFriendBinding
import com.talmero.pcgo.common.dialog.share.CommonShareViewModel
import com.talmero.pcgo.common.dialog.share.widget.CommonShareFriendAdapter
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.im.api.bean.FriendItem
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import log.Logger

class FriendShareView(context: Context, private val fromType: Int, private val listener: FriendSelectListener) : BaseLinearLayout(context) {

    /**
     * Lazy so that bind runs only after init has inflated the layout.
     */
    private val binding by lazy { CommonShareItemViewFriendBinding.bind(this) }

    init {
        LayoutInflater.from(context).inflate(R.layout.common_share_item_view_friend, this, true)
        orientation = VERTICAL
        val adapter = CommonShareFriendAdapter(context)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvFriends.layoutManager = layoutManager
        binding.rvFriends.adapter = adapter
        val itemDecoration = GridSpacingItemDecoration(0, 30, false)
        binding.rvFriends.addItemDecoration(itemDecoration)
        // Only the item is forwarded; the position is used just for logging.
        adapter.setItemClickListener { item, position ->
            Logger.info(TAG, "click position:$position, item:$item", 48, "_CommonShare2FriendView.kt")
            listener.onFriendSelected(item)
        }

        // The view must be attached to a FragmentActivity because the cast throws otherwise. The
        // observation is tied to that activity's lifecycle, not to the view's.
        val activity = ActivityUtil2.getActivity(this) as androidx.fragment.app.FragmentActivity
        ViewModelUtils.getViewViewModel(this, CommonShareViewModel::class.java).run {
            // An empty list shows tvNoFriends and hides the list; the adapter keeps whatever data
            // it already had.
            friends.observe(activity, { list ->
                if (list.isNotEmpty()) {
                    binding.tvNoFriends.visibility = View.GONE
                    binding.rvFriends.visibility = View.VISIBLE
                    adapter.setData(list)
                } else {
                    binding.tvNoFriends.visibility = View.VISIBLE
                    binding.rvFriends.visibility = View.GONE
                }
            })
            // Called after the observer is registered, so the loaded list reaches it.
            loadFriends()
        }
    }

    interface FriendSelectListener {
        fun onFriendSelected(item: FriendItem?)
    }

    companion object {
        private const val TAG = "CommonShare2FriendView"
    }
}
