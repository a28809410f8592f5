/*
 * Hosts emoji pages in a ViewPager paired with a TabLayout. There is one page per custom emoji
 * catalog, plus a built-in page that always comes last. onViewCreated first builds the pages with
 * no catalogs, then links tabs and pager so that each follows the other, then observes catalog
 * state from CustomEmojiService. When that state reports 3 or 4, every page and tab is rebuilt
 * from the controller's current catalog list. The binding is set in onCreateView and must exist
 * before any of these steps run.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImFragmentEmojiContainerBinding
import com.google.android.material.tabs.TabLayout
import com.dalvenix.core.service.ServiceManager
import app.im4.CustomEmojiService
import pelbevio.nano.ChatRoomExt.EmojiCatalog

class EmojiContainerFragment : Fragment() {

    private lateinit var binding: ImFragmentEmojiContainerBinding
    private var pagerAdapter: PagerAdapter? = null

    /**
     * Serves a fixed list of fragments that are already built. getItem returns the stored instance
     * rather than making a new one, and the count is the list size.
     */
    private class EmojiPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>
    ) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }
    }

    /**
     * Selecting a tab moves the pager to the same index, and selecting a page selects the tab at
     * that index. This only works because setCatalogs adds pages and tabs in the same order.
     */
    private fun setupTabListeners() {
        binding.imTabLabel.addOnTabSelectedListener(object :
            TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.imViewpager.setCurrentItem(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        binding.imViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // getTabAt returns null for an index with no tab, so a page change made before
                // tabs exist, or past the last tab, selects nothing.
                if (binding.imTabLabel.tabCount > 0) {
                    val tab: TabLayout.Tab? = binding.imTabLabel.getTabAt(position)
                    if (tab != null) {
                        tab.select()
                    }
                }
            }
        })
    }

    private fun observeCustomEmoji() {
        val ctrl = ServiceManager.getService(CustomEmojiService::class.java).customEmojiCtrl
        // The observer is tied to this fragment's lifecycle. Only action values 3 and 4 trigger a
        // rebuild, and all other values are ignored.
        ctrl.getEmojiCatalogState().observe(this, Observer { actionType ->
            if (actionType == 3 || actionType == 4) {
                setCatalogs(catalogList = ctrl.getEmojiCatalogs())
            }
        })
    }

    private fun initCatalogs() {
        // With no catalogs this gives a single page and a single tab, the built-in page with the
        // delete-icon tab.
        setCatalogs()
    }

    /**
     * The tab view is inflated without a parent. Only the icon view is made visible, and the !!
     * throws if the layout has no ivTabEmojiIcon.
     */
    fun createIconTab(resId: Int): View {
        val tabView: View =
            LayoutInflater.from(context).inflate(R.layout.f_im_item_chat_emoji_tab, null)
        val imTabIcon = tabView.findViewById<ImageView>(R.id.ivTabEmojiIcon)
        imTabIcon?.visibility = View.VISIBLE
        imTabIcon!!.setImageResource(resId)
        return tabView
    }

    /**
     * Works like createIconTab but shows the text label, and throws if tvTabLabel is missing.
     */
    fun createTextTab(text: String): View {
        val tabView: View =
            LayoutInflater.from(context).inflate(R.layout.f_im_item_chat_emoji_tab, null)
        val imTabLabel = tabView.findViewById<TextView>(R.id.tvTabLabel)
        imTabLabel?.visibility = View.VISIBLE
        imTabLabel!!.text = text
        return tabView
    }

    /**
     * Builds the pages and tabs in matching order: catalogs in list order, then the built-in page.
     * For example, two catalogs give three pages and three tabs, with index 2 being the built-in
     * page and its delete-icon tab. A null list gives one of each.
     */
    fun setCatalogs(catalogList: ArrayList<EmojiCatalog>? = null) {
        val fragments = ArrayList<Fragment>()
        catalogList?.forEach { catalog ->
            val fragment = EmojiCustomFragment()
            val bundle = Bundle()
            // The catalog id is passed to EmojiCustomFragment through its arguments under
            // "key_catalog_id".
            bundle.putLong("key_catalog_id", catalog.id)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        fragments.add(EmojiconRecycleFragment.newInstance(1))

        pagerAdapter = EmojiPagerAdapter(
            childFragmentManager,
            fragments
        )

        // Tabs are cleared before being added again, so a rebuild does not stack new tabs after
        // the old ones.
        binding.imTabLabel.removeAllTabs()

        binding.imViewpager.adapter = pagerAdapter
        catalogList?.forEach { catalog ->
            // Tab栏需自定义
            if (catalog.id == 1L) {
                // A catalog with id 1 gets the heart icon tab, and every other catalog gets a text
                // tab with its name.
                binding.imTabLabel.addTab(
                    binding.imTabLabel.newTab().setCustomView(
                        createIconTab(R.drawable.im_ic_emojicon_heart)
                    )
                )
            } else {
                binding.imTabLabel.addTab(
                    binding.imTabLabel.newTab().setCustomView(
                        createTextTab(catalog.name)
                    )
                )
            }
        }
        // This final tab lines up with the built-in page added last to the fragments list.
        binding.imTabLabel.addTab(
            binding.imTabLabel.newTab().setCustomView(
                createIconTab(R.drawable.im_ic_emoji_delete)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated against the container for its layout params but is not attached,
        // because the framework attaches the returned root.
        binding = ImFragmentEmojiContainerBinding.bind(
            inflater.inflate(
                R.layout.f_im_fragment_emoji_container,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initCatalogs runs first so the pager has an adapter and tabs before the sync listeners
        // and the catalog observer can act.
        initCatalogs()
        setupTabListeners()
        observeCustomEmoji()
    }
}
