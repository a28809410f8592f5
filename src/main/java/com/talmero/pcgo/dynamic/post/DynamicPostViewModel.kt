package com.talmero.pcgo.dynamic.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import app.dynamic.compose.EditPostRequestHolder
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import com.dalvenix.core.app.BaseApp
import com.dysdk.lib.oss.exception.OssException
import com.google.protobuf.nano.MessageNano
import com.talmero.pcgo.dynamic.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import log.Logger
import oss.upload.OssUploadListener
import oss.upload.OssUploader
import pelbevio.nano.Common.TopicDetailModule
import pelbevio.nano.WebExt
import pelbevio.nano.WebExt.UgcImgModule
import ui.helper.ToastUtils
import util.FileUtils2
import kotlin.coroutines.resume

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

    /** The post being edited (the editor was opened with "dynamic_uni"); null for a new post. */
    private var editDynamic: WebExt.DynamicOnlyTag? = null
    private val contentText = MutableLiveData<String>()
    private val postFinished = MutableLiveData<Boolean>()
    private var publishing = false

    fun getEditDynamic(): WebExt.DynamicOnlyTag? = editDynamic

    fun getContentText(): LiveData<String> = contentText

    fun getPostFinished(): LiveData<Boolean> = postFinished

    /**
     * The editor's extras: "topic_item_key" a topic to post in (from the topic page), "dynamic_uni"
     * the post to edit, "extra_result_selection" photos already picked.
     */
    fun parseIntent(intent: Intent) {
        intent.getByteArrayExtra("topic_item_key")?.let {
            selectTopic(MessageNano.mergeFrom(TopicDetailModule(), it), 0)
        }
        intent.getByteArrayExtra("dynamic_uni")?.let {
            editDynamic = MessageNano.mergeFrom(WebExt.DynamicOnlyTag(), it)
        }
        intent.getParcelableArrayListExtra<Uri>("extra_result_selection")?.let {
            addPhotos(it, BaseApp.gContext)
        }
        Logger.i(TAG, "parseIntent topics:${searchTopicList.value?.size} edit:$editDynamic photos:${photoList.value?.size}")
    }

    /** Asks for the recommended topics and, when editing, for the post's text, photos and topics. */
    fun initData() {
        viewModelScope.launch {
            val result = WebExtCall.RecommendUgcTopicCall(WebExt.RecommendUgcTopicReq()).awaitResponse()
            recommendTopicList.value = result.data?.topics?.toList().orEmpty()
            val tag = editDynamic ?: return@launch
            val detail = WebExtCall.GetUgcDetailCall(WebExt.GetUgcDetailReq().apply { uniqueTag = tag }).awaitResponse()
            val module = detail.data?.detail?.commonModule
            if (module == null) {
                ErrorUtils.showError(detail.error)
                return@launch
            }
            contentText.value = module.rawContent.ifEmpty { module.content }
            photoList.value = module.imgs?.toList().orEmpty()
            searchTopicList.value = module.topics?.toList().orEmpty()
        }
    }

    /** Adds the picked photos (up to 9 in all), each with its size read from the file. */
    fun addPhotos(uris: List<Uri>, context: Context) {
        val current = photoList.value.orEmpty()
        val added = uris.take(9 - current.size).map { uri ->
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }
            UgcImgModule().apply {
                imgUrl = uri.toString()
                width = options.outWidth.coerceAtLeast(0)
                height = options.outHeight.coerceAtLeast(0)
            }
        }
        photoList.value = current + added
    }

    /**
     * Sends the post: the photos not yet uploaded go to the cloud storage first (their addresses
     * replace the local ones), then a new post is sent (UsersPost) or the edited one (UsersEditPost,
     * told to the open pages by an EditPostRequestHolder event).
     */
    fun publish(text: String, activity: Activity) {
        if (publishing) {
            Logger.w(TAG, "publish return, cause publishing")
            return
        }
        publishing = true
        viewModelScope.launch {
            val imgs = ArrayList<UgcImgModule>()
            for (img in photoList.value.orEmpty()) {
                val url = if (img.imgUrl.startsWith("http")) img.imgUrl else uploadImage(img.imgUrl)
                if (url == null) {
                    publishing = false
                    ToastUtils.showText(ResourceUtil.getString(R.string.dynamic_post_upload_fail))
                    return@launch
                }
                imgs.add(UgcImgModule().apply { imgUrl = url; width = img.width; height = img.height })
            }
            val topics = searchTopicList.value.orEmpty().toTypedArray()
            val edit = editDynamic
            val error = if (edit == null) {
                val req = WebExt.UsersPostReq().apply {
                    content = text
                    this.imgs = imgs.toTypedArray()
                    this.topics = topics
                }
                WebExtCall.UsersPostCall(req).awaitResponse().error
            } else {
                val req = WebExt.UsersEditPostReq().apply {
                    uniqueTag = edit
                    content = text
                    this.imgs = imgs.toTypedArray()
                    this.topics = topics
                }
                WebExtCall.UsersEditPostCall(req).awaitResponse().error.also {
                    if (it == null) AppLogger.postCallback(EditPostRequestHolder(req))
                }
            }
            publishing = false
            Logger.i(TAG, "publish edit:${edit != null} imgs:${imgs.size} topics:${topics.size} error:$error")
            if (error != null) {
                ErrorUtils.showError(error)
                return@launch
            }
            postFinished.value = true
        }
    }

    private suspend fun uploadImage(localPath: String): String? = suspendCancellableCoroutine { cont ->
        val listener = object : OssUploadListener {
            override fun onStart(remoteUrl: String?, localPath: String?) {}

            override fun onSuccess(remoteUrl: String?, cdnUrl: String?, localPath: String?) {
                if (cont.isActive) cont.resume(cdnUrl ?: remoteUrl)
            }

            override fun onFailure(remoteUrl: String?, localPath: String?, exception: OssException) {
                Logger.w(TAG, "uploadImage $localPath failed: ${exception.message}")
                if (cont.isActive) cont.resume(null)
            }
        }
        try {
            // A picked photo is kept as its Uri; the uploader takes the file's path.
            OssUploader.getInstance().uploadFile(UPLOAD_TYPE_DYNAMIC, FileUtils2.getPathFromUri(BaseApp.gContext, Uri.parse(localPath)), null, listener)
        } catch (e: OssException) {
            listener.onFailure("", localPath, e)
        }
    }

    /** The post is out: the editor says so and closes. */
    fun onPostFinish(activity: Activity) {
        Logger.i(TAG, "onPostFinish ${activity.javaClass.simpleName}")
        ToastUtils.showText(ResourceUtil.getString(if (editDynamic == null) R.string.dynamic_post_success else R.string.dynamic_edit_success))
    }

    companion object {
        private const val TAG = "DynamicPostViewModel"
        /** The cloud storage's kind for a post's photos. */
        private const val UPLOAD_TYPE_DYNAMIC = 6
    }
}
