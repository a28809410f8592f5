/*
 * Keeps custom emoji catalogs on disk under a custom_emoji folder in the device cache directory,
 * with one folder per catalog named by its id, an underscore and its zipUpdateTime. A downloaded
 * archive sits in that root as a tmp_ zip. unZipCatalog extracts it into the catalog folder and
 * then deletes it. removeOldFiles clears every folder with the catalog's prefix plus that zip, so
 * it must run before a new archive is written and unpacked. Lookups list the root, take the first
 * folder with the id prefix and return an empty string when there is none.
 */
package im.emoji.store

import log.Logger
import util.FileUtils2
import android.content.res.AssetManager
import com.dalvenix.core.app.BaseApp
import device.DeviceInfo2
import pelbevio.nano.ChatRoomExt.Emoji
import pelbevio.nano.ChatRoomExt.EmojiCatalog
import java.io.File
import java.io.IOException

/**
 * 自定义表情文件相关
 */
object CustomEmojiStore {

    private const val TAG = "ImCustomEmojiStoreHelper"

    /** The store itself, under the name the emoji controller reads it. */
    val instance: CustomEmojiStore get() = this

    // 删除历史老数据
    fun removeOldFiles(catalog: EmojiCatalog) {
        // The trailing underscore keeps ids apart: prefix 7_ does not match a folder named 76_5.
        val catalogPrefix = getCatalogPrefix(catalog.id.toString())
        val folder = File(getEmojiRootDir())
        if (folder.isDirectory) {
            // Every version folder of this catalog matches, the current one included, so none of
            // its folders is left afterwards.
            val list = folder.listFiles { file ->
                file.isPrefixedDir(catalogPrefix)
            }

            list.forEach {
                FileUtils2.deleteFile(it.path)
                Logger.info(TAG, "cleanExistsOldFiles, path=${it.path}")
            }
        }

        // 清除临时文件
        val tmpZipPath = getTmpZipPath(catalog)
        if (FileUtils2.exists(tmpZipPath)) {
            FileUtils2.deleteFile(tmpZipPath)
            Logger.info(TAG, "cleanExistsOldFiles, path=$tmpZipPath")
        }
    }

    // 删除废弃权限组文件
    fun removeInvalidFiles(totalAuthListList: List<EmojiCatalog>) {
        // Deletes every folder in the root whose name starts with none of the given catalogs'
        // prefixes; plain files such as tmp zips are left in place.
        val folder = File(getEmojiRootDir())
        if (folder.isDirectory) {
            val list = folder.listFiles { file ->
                isOrphanDir(totalAuthListList, file)
            }

            list.forEach {
                FileUtils2.deleteFile(it.path)
                Logger.info(TAG, "cleanInvalidateFiles, path=${it.path}")
            }
        }
    }

    /**
     * With catalogs 76 and 80, folders 76_5 and 80_2 are kept and 91_4 is an orphan; plain files
     * always return false, and an empty list makes every folder an orphan.
     */
    private fun isOrphanDir(totalAuthListList: List<EmojiCatalog>, file: File) : Boolean {
        var isCurrentCatalog = false
        if (file.isDirectory) {
            totalAuthListList.forEach { catalog->
                val catalogPrefix = getCatalogPrefix(catalog.id.toString())
                if (file.name.startsWith(catalogPrefix)) {
                    isCurrentCatalog = true
                }
            }
        }
        return file.isDirectory && !isCurrentCatalog
    }

    // 获取当前 catalog 的文件夹路径
    fun getCatalogFolderPath(catalog: EmojiCatalog): String {
        // For id 76 and zipUpdateTime 5 this gives <root>/76_5; a new update time gives a new
        // folder beside the old one until removeOldFiles runs.
        return "${getEmojiRootDir()}${File.separator}${
            getCatalogPrefix(
                catalog.id.toString()
            )
        }${catalog.zipUpdateTime}"
    }

    // 解压当前 catalog
    fun unZipCatalog(catalog: EmojiCatalog) {
        // The archive must already be at getTmpZipPath, and it is deleted after extraction, so it
        // has to be fetched again before another unzip.
        val srcFilePath = getTmpZipPath(catalog)

        FileUtils2.unzip(
            srcFilePath, getCatalogFolderPath(catalog), ""
        )
        FileUtils2.deleteFile(srcFilePath)
        Logger.info(TAG, "unZipCatalogZip, srcFilePath=$srcFilePath")
    }

    /**
     * 判断本地是否有表情数据
     * 以下几种情况认为没有数据
     * 1.不存在表情文件夹
     * 2.文件夹中没有 catalog 文件夹
     */
    fun hasCustomEmojiFiles(): Boolean {
        // 判断是表情文件存放地址是否为空
        val customEmoji = File(getEmojiRootDir())
        return if (customEmoji.isDirectory) {
            val list = customEmoji.listFiles { file ->
                // 是文件夹且名称中含有 _
                file.isCatalogDir()
            }
            !list.isNullOrEmpty()
        } else {
            false
        }
    }

    /**
     * 拷贝资源文件夹里的所有内容到SDCard中。
     *
     * @param assetsPath         ：拷贝内容在Assets中的源主路径
     * @param destPath           ：拷贝目标路径
     * @param isRoot             ：为 true 时直接拷贝到 destPath，不创建子目录
     * @param containRootDir     ：为 true 时同样不创建子目录
     */
    fun copyAssets(
        assetsPath: String,
        destPath: String,
        isRoot: Boolean = false,
        containRootDir: Boolean = false
    ) {
        // An IOException ends only the current call; each child is copied by its own recursive
        // call, so one failing child is logged and its siblings are still copied.
        try {
            val assetsMgr: AssetManager = BaseApp.gContext.assets
            val subFiles = assetsMgr.list(assetsPath)
            var finalAssetsPath = assetsPath
            val fileSeparator = File.separator
            // 去除根目录，只保留过滤后的目录结构
            val rootPathPos = assetsPath.lastIndexOf(fileSeparator) + 1
            if (rootPathPos < assetsPath.length && rootPathPos > 0) {
                finalAssetsPath = assetsPath.substring(rootPathPos)
            }
            // An asset path that lists no children is copied as a single file to
            // destPath/finalAssetsPath.
            if ((subFiles?.size ?: 0) == 0) {
                // 当前为文件
                val xopen = assetsMgr.open(assetsPath)
                val destFile = destPath + fileSeparator + finalAssetsPath
                FileUtils2.copyStreamToFile(xopen, destFile)
                Logger.info(
                    TAG, "copyAssetsToSdcard, assets=$assetsPath, " +
                            "destFile=$destFile"
                )
            } else {
                var curDestDir = destPath
                // Either flag copies the children straight into destPath instead of into a new
                // subfolder named after the last path segment.
                if (!isRoot && !containRootDir) {
                    // 当前为文件夹
                    curDestDir = destPath + fileSeparator + finalAssetsPath
                    // 创建文件夹
                    FileUtils2.createDir(curDestDir)
                }
                subFiles?.forEach { subFile ->
                    val curPath = assetsPath + File.separator + subFile
                    // Children get the default flags, so every nested folder gets its own
                    // subfolder under curDestDir.
                    copyAssets(curPath, curDestDir)
                    Logger.info(TAG, "copyAssetsToSdcard, assets=$curPath, destDir=$curDestDir")
                }
            }
            Logger.info(TAG, "copyAssetsToSdcard")
        } catch (e: IOException) {
            Logger.warn(TAG, "copyAssetsToSdcard", e)
        }
    }

    /**
     * Returns the first matching folder's path, or an empty string when the root is not a folder
     * or nothing matches.
     */
    fun findCatalogPath(catalogId: String): String {
        val catalogPrefix = getCatalogPrefix(catalogId)
        val folder = File(getEmojiRootDir())
        if (folder.isDirectory) {
            val list = folder.listFiles {
                file -> file.isPrefixedDir(catalogPrefix)
            }

            if (!list.isNullOrEmpty()) {
                return list[0].path
            }
        }

        return ""
    }

    private fun File.isPrefixedDir(prefix:String): Boolean {
        return this.isDirectory && this.name.startsWith(prefix)
    }

    private fun File.isCatalogDir() : Boolean {
        return this.isDirectory && this.name.contains("_")
    }

    // 获取当前 catalog 的临时zip文件路径
    fun getTmpZipPath(catalog: EmojiCatalog): String {
        return "${getEmojiRootDir()}${File.separator}${getTmpZipName(catalog)}"
    }

    // 获取当前 catalog 的临时zip文件名
    fun getTmpZipName(catalog: EmojiCatalog): String {
        // Id 76 with zipUpdateTime 5 gives tmp_76_5.zip; the tmp_ start keeps it from matching the
        // catalog prefix.
        return "tmp_${
            getCatalogPrefix(catalog.id.toString())
        }${catalog.zipUpdateTime}.zip"
    }

    // 获取 emoji 对应的预览图地址
    fun getEmojiPreviewPath(catalogId: String, emoji: Emoji): String {
        // Both the catalog folder and the preview file must exist, or an empty string is returned,
        // as in getEmojiFilePath.
        val catalogPath = findCatalogPath(catalogId)
        if(catalogPath.isEmpty()) {
            return ""
        }

        val emojiPreviewPath = catalogPath + File.separator + emoji.previewFilename
        return if (FileUtils2.exists(emojiPreviewPath)) emojiPreviewPath else ""
    }

    // 获取 emoji 对应的表情地址
    fun getEmojiFilePath(catalogId: String, emoji: Emoji): String {
        val catalogPath = findCatalogPath(catalogId)
        if(catalogPath.isEmpty()) {
            return ""
        }

        val emojiFilePath = catalogPath + File.separator + emoji.filename
        return if (FileUtils2.exists(emojiFilePath)) emojiFilePath else ""
    }

    fun getEmojiRootDir(): String {
        // The folder sits under the cache storage type and is created on every call, so callers
        // can list it at once.
        val emojiRootDir =
            (DeviceInfo2.getInstance()
                .getDir(DeviceInfo2.StorageType.Cache).path + File.separator + "custom_emoji")
        FileUtils2.createDir(emojiRootDir) // 创建文件地址
        return emojiRootDir
    }

    // 获取 catalog 文件夹前缀，例：76_
    fun getCatalogPrefix(catalogId: String) : String {
        return "${catalogId}_"
    }

    // 获取在本地的版本号
    fun getCatalogVersion(catalogId: String): String {
        val catalogPrefix = getCatalogPrefix(catalogId)
        val folder = File(getEmojiRootDir())
        if (folder.isDirectory) {
            val list = folder.listFiles {
                file -> file.isPrefixedDirForCatalogId(catalogPrefix)
            }

            if (!list.isNullOrEmpty()) {
                // For folder 76_5 and prefix 76_ this returns 5, the zipUpdateTime of the stored
                // copy; with no such folder the result is an empty string.
                return list[0].name.replace(catalogPrefix, "") // 替换前缀
            }
        }

        return ""
    }

    private fun File.isPrefixedDirForCatalogId(prefix:String): Boolean {
        return this.isDirectory && this.name.startsWith(prefix)
    }
}
