package com.talmero.pcgo.dynamic.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import log.Logger
import pelbevio.nano.Common.TopicDetailModule
import pelbevio.nano.WebExt.UgcImgModule

/**
 * State of the post editor (DynamicPostActivity) shared with its topic search dialog and its photo
 * and topic lists: the chosen topics, the recommended topics and the chosen photos.
 */
class DynamicPostViewModel : ViewModel() {

    /** The topics chosen for the post, in the order chosen. */
    val searchTopicList = MutableLiveData<List<TopicDetailModule>>(emptyList())

    val recommendTopicList = MutableLiveData<List<TopicDetailModule>>(emptyList())

    private val photoList = MutableLiveData<List<UgcImgModule>>(emptyList())

    fun getSelectedTopics(): LiveData<List<TopicDetailModule>> = searchTopicList

    fun getRecommendTopics(): LiveData<List<TopicDetailModule>> = recommendTopicList

    fun getPhotoList(): LiveData<List<UgcImgModule>> = photoList

    /**
     * Adds [topic] to the chosen topics unless it is already there; [source] tells where it was
     * picked (0 recommended before a search, 1 search result, 2 the editor's recommendations).
     */
    fun selectTopic(topic: TopicDetailModule, source: Int) {
        val current = searchTopicList.value.orEmpty()
        if (current.any { it.ugcTopicId == topic.ugcTopicId }) {
            return
        }
        Logger.i(TAG, "selectTopic id:${topic.ugcTopicId} source:$source")
        searchTopicList.value = current + topic
    }

    fun removeTopic(topicId: Int) {
        searchTopicList.value = searchTopicList.value.orEmpty().filter { it.ugcTopicId != topicId }
    }

    fun removePhoto(position: Int) {
        val current = photoList.value.orEmpty()
        if (position in current.indices) {
            photoList.value = current.toMutableList().apply { removeAt(position) }
        }
    }

    fun movePhoto(fromPos: Int, toPos: Int) {
        val current = photoList.value.orEmpty()
        if (fromPos in current.indices && toPos in current.indices) {
            // The adapter already swapped its own rows, so only the stored order changes here.
            val list = current.toMutableList()
            java.util.Collections.swap(list, fromPos, toPos)
            photoList.value = list
        }
    }

    companion object {
        private const val TAG = "DynamicPostViewModel"
    }
}
