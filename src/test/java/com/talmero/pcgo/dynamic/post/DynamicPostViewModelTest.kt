/*
 * Selects topics through the post view model, then binds the chosen list into the topic list
 * adapter and clicks the first item's close icon. The view model's selected topics are read back
 * afterwards. The view model is taken from a bare FragmentActivity, and the adapter and view model
 * share the list value.
 */
package com.talmero.pcgo.dynamic.post

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.app.BaseApp
import app.ui.ViewModelUtils
import com.talmero.pcgo.dynamic.post.adapter.DynamicTopicListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Common.TopicDetailModule

/** Topics chosen for a new post: a topic is chosen once, and its close button in the topic list removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicPostViewModelTest {
    /**
     * Builds a topic that carries only an id, which is all the checks compare.
     */
    private fun topic(id: Int) = TopicDetailModule().apply { ugcTopicId = id }

    @Test
    fun closeButtonRemovesTheChosenTopic() {
        // BaseApp's global context is set before any app class is created.
        BaseApp.gContext = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is applied so item views that need an AppCompat theme can inflate.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val vm = ViewModelUtils.getOwnActivityViewModel(activity, DynamicPostViewModel::class.java)
        vm.selectTopic(topic(7), 0)
        // Choosing topic 7 again, even with a different second argument, adds no duplicate, so the
        // list below is [7, 9] and not [7, 7, 9].
        vm.selectTopic(topic(7), 1)
        vm.selectTopic(topic(9), 1)
        assertEquals(listOf(7, 9), vm.searchTopicList.value!!.map { it.ugcTopicId })

        val adapter = DynamicTopicListAdapter(activity)
        // The adapter is given the view model's own list, so item 0 is topic 7.
        adapter.setData(vm.searchTopicList.value)
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        // Clicking topic 7's close icon should leave only topic 9 selected.
        holder.itemView.let { (it as DynamicTopicItemViewHost).getCloseIcon().performClick() }

        assertEquals(listOf(9), vm.getSelectedTopics().value!!.map { it.ugcTopicId })
    }
}

/**
 * The alias lets the cast above use a short name.
 */
private typealias DynamicTopicItemViewHost = com.talmero.pcgo.dynamic.post.ui.DynamicTopicItemView
