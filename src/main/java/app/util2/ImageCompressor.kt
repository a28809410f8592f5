/*
 * Writes smaller copies of image files into the app's external pictures directory and returns the
 * new path, or a fallback on failure. compressImage shrinks by a sample size taken from the
 * caller's maximum width and height, then lowers the JPEG quality in steps of 10 until the bytes
 * fit maxKB. lubanCompress returns files already small enough unchanged, picks a sample size from
 * aspect ratio and long edge, and encodes once at quality 60. Both create the target through
 * createTempImageFile first and write it with saveBytesToFile. copyUriToFile separately copies a
 * content Uri into a file.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import log.Logger
import com.yalantis.ucrop.util.BitmapLoadUtils
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ceil

object ImageCompressor {

    /**
     * Returns the absolute path of the new JPEG-encoded file, or an empty string when any step
     * fails: creating the target file, decoding, encoding or writing.
     */
    fun compressImage(
        imagePath: String,
        maxWidth: Int,
        maxHeight: Int,
        maxKB: Int,
        context: Context
    ): String {
        if (imagePath.isEmpty()) {
            return ""
        }
        // The target file is created before decoding so its path can be checked and used as the
        // write destination; the name keeps the source's suffix.
        val newFile = createTempImageFile(context, imagePath)
        val newFilePath = newFile?.absolutePath
        if (newFilePath.isNullOrEmpty()) {
            Logger.warn("ImageCompressUtil", "compressBitmap newFilePath==null", 111, "_ImageCompressUtil.kt")
            return ""
        }
        // 按最大宽高采样解码Bitmap
        val (_, compressBitmap) = try {
            // Opening the source with FileInputStream throws IOException when the path cannot be
            // read, which the catch below turns into an empty result after deleting the target.
            decodeSampledBitmap(
                imagePath,
                maxWidth,
                maxHeight
            )
        } catch (e: IOException) {
            newFile?.delete()
            return ""
        }
        if (compressBitmap == null) {
            Logger.warn("ImageCompressUtil", "compressBitmap compressImageByFilePath bitmap==null return!!", 117, "_ImageCompressUtil.kt")
            return ""
        }
        // Quality reduction runs on the already sampled bitmap, so maxKB limits the encoded bytes,
        // not the pixel size.
        val baos = compressToQuality(compressBitmap, maxKB)

        if (baos == null) {
            Logger.warn("ImageCompressUtil", "compressBitmap compressBitmapQuality compressBitmap==null return!!", 122, "_ImageCompressUtil.kt")
            return ""
        }
        val saveResult = ImageCompressor.saveBytesToFile(
            baos,
            newFilePath
        )
        if (!saveResult) {
            Logger.error("ImageCompressUtil", "compressBitmap saveResult==false,return!", 127, "_ImageCompressUtil.kt")
            return ""
        }
        return newFilePath
    }

    /**
     * 压缩到目标大小以内，如果图片质量过高，进行压缩
     */
    fun compressToQuality(compressBitmap: Bitmap?, maxKB: Int): ByteArrayOutputStream? {
        if (compressBitmap == null) {
            return null
        }
        // 质量压缩
        val baos = ByteArrayOutputStream()
        // Quality starts at 100; each pass of the loop below encodes at the current value and then
        // subtracts 10.
        var options = 100

        // An empty first encoding means the bitmap could not be written as JPEG, so null is
        // returned before any size check.
        compressBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos) // 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        if (baos.toByteArray().isEmpty()) {
            return null
        }
        // 循环判断如果压缩后图片是否大于maxKb,大于继续压缩
        while (baos.toByteArray().size / 1024 > maxKB && options > 0) {
            // The first pass re-encodes at 100 because the quality is lowered after compress; the
            // last attempt is at 10, since options then reaches 0 and the loop ends. The size test
            // uses whole KB from integer division, so with maxKB 200 a 205,721-byte result counts
            // as 200 and stops the loop.
            baos.reset() // 重置baos即清空baos
            // 第一个参数格式，第二个参数质量，第三个参数压缩后的数据存放位置
            compressBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10 // 每次都减少10
        }
        val newFileBitmap =
            BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()), null, null)
        return baos
    }


    /**
     * Returns the sample size used together with the decoded bitmap; a null or empty path gives
     * (1, null) without touching the file system.
     */
    fun decodeSampledBitmap(path: String?, maxWidth: Int, maxHeight: Int): Pair<Int, Bitmap?> {
        if (path.isNullOrEmpty()) {
            return Pair(1, null)
        }
        val file = File(path)
        val options = BitmapFactory.Options()
        // The first pass reads only the bounds, so no pixel memory is allocated before the sample
        // size is known.
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
        val imgWidth = options.outWidth
        val imgHeight = options.outHeight
        options.inJustDecodeBounds = false
        // 宽度大于高度，且宽度超出最大宽度
        var sampleSize = if (imgWidth >= imgHeight && imgWidth > maxWidth) {
            ceil(imgWidth / maxWidth.toDouble()).toInt()
        } else if (imgWidth < imgHeight && imgHeight > maxHeight) {
            ceil(imgHeight / maxHeight.toDouble()).toInt()
        } else {
            1
        }
        // Keeps the sample size at least 1, e.g. when a negative maximum makes the division
        // negative.
        if (sampleSize <= 0) {
            sampleSize = 1
        }
        options.inSampleSize = sampleSize
        // The second decode opens a new stream because the first one was consumed by the bounds
        // pass.
        val bitmap1 = FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
        return Pair(sampleSize, bitmap1)
    }

    /**
     * 根据图片宽高比例和长边长度计算采样率
     */
    fun calculateSampleSize(width: Int, height: Int): Int {
        var w = width
        var h = height
        if (w % 2 == 1) {
            w += 1
        }
        if (h % 2 == 1) {
            h += 1
        }

        // Longer edge length
        val longSide = w.coerceAtLeast(h)
        val shortSide = w.coerceAtMost(h)

        val scale = shortSide.toFloat() / longSide
        if (scale <= 1 && scale > 0.5625) {
            return when {
                // A long side of exactly 4990 matches none of the first three cases and goes to
                // the last one: 4990 / 1280 = 3.
                longSide < 1664 -> 1
                longSide < 4990 -> 2
                longSide in 4991..10239 -> 4
                else -> {
                    val result = longSide / 1280
                    if (result == 0) 1 else result
                }
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Covers ratios between 0.5 and 0.5625; a 1080x1920 image has scale exactly 0.5625,
            // lands here and gets 1920 / 1280 = 1.
            val y = longSide / 1280
            return if (y == 0) 1 else y
        } else {
            // Long, narrow images scale by long side times ratio over 1280; for 1000x3000 that is
            // ceil(3000 / 3840) = 1.
            return ceil(longSide / (1280.0 / scale)).toInt()
        }
    }

    /**
     * 将Uri内容复制到文件，返回复制的大小（KB，向上取整）
     */
    @Throws(NullPointerException::class, IOException::class)
    fun copyUriToFile(inputUri: Uri?, outputFile: File?, context: Context): Double {
        // Returns the copied size in KB rounded up, e.g. 1500 bytes gives 2.0. A null Uri throws
        // NullPointerException through !!.
        var originalSizeKB = 0.0
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null

        try {
            inputStream = PhotoMetadataUtils.getInputStream(context, inputUri!!)
            // The output stream is opened before the null check below, so the output file is
            // created even when no input stream is available.
            fileOutputStream = FileOutputStream(outputFile)

            if (inputStream == null) throw NullPointerException("InputStream for given input Uri is null")

            val buffer = ByteArray(1024)
            var length: Int
            var totalBytes = 0

            // apply stores each read count in length before comparing it, so the loop ends when
            // read returns -1 at end of stream.
            while (inputStream.read(buffer).apply { length = this } > 0) {
                totalBytes += length
                fileOutputStream.write(buffer, 0, length)
            }

            originalSizeKB = ceil(totalBytes.toDouble() / 1024)
        } finally {
            // Both streams are closed in finally, so a failed read or write still releases them
            // before the exception propagates.
            BitmapLoadUtils.close(fileOutputStream)
            BitmapLoadUtils.close(inputStream)
        }

        return originalSizeKB
    }


    /**
     * Builds the name as prefix + local timestamp + "_"; File.createTempFile then appends its own
     * unique part and the suffix, so repeated calls in the same second still get distinct files.
     * Returns null on IOException.
     */
    fun createTempImageFile(
        context: Context,
        imagePath: String,
        newFileName: String = "demo_public_compress_",
        fileSuffix: String = ""
    ): File? {
        var file: File? = null
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = newFileName + timeStamp + "_"
            // If external storage is unavailable this is null, and File.createTempFile then uses
            // the system temporary directory.
            val storageDir = getPicturesDir(context)
            val suffix = if (fileSuffix.isEmpty()) {
                getFileSuffix(imagePath)
            } else {
                fileSuffix
            }
            file = File.createTempFile(
                imageFileName,
                suffix, storageDir
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    fun getPicturesDir(context: Context): File? {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    /**
     * Takes the text after the last dot of the file name: "a.b.jpg" gives ".jpg", "photo" falls
     * back to ".png", and "photo." gives just ".".
     */
    fun getFileSuffix(imagePath: String): String {
        val split = File(imagePath).name.split(".")
        var suffix = ".png"
        if (split.size > 1) {
            suffix = "." + split[split.size - 1]
        }
        return suffix
    }

    /**
     * 参考Luban的采样率计算方式进行压缩
     */
    fun lubanCompress(
        context: Context,
        imagePath: String,
        maxKB: Int
    ): Pair<String, Int> {
        // Returns the output path paired with the sample size used; every early exit or failure
        // returns the input path with 1, and an empty path returns an empty string with 1.
        if (imagePath.isEmpty()) {
            return Pair("", 1)
        }
        val oriFile = File(imagePath)
        // maxKB shl 10 is maxKB × 1024, so with maxKB 200 files up to 204,800 bytes, and missing
        // files, are returned unchanged.
        if (!oriFile.exists() || oriFile.length() <= maxKB shl 10) {
            Logger.debug("ImageCompressUtil", "lubanCompress oriFile size<=maxKB,return!!", 152, "_ImageCompressUtil.kt")
            return Pair(imagePath, 1)
        }
        val newFile = createTempImageFile(
            context,
            imagePath,
            "demo_public_luban_compress_",
        )
        val newFilePath = newFile?.absolutePath
        if (newFilePath.isNullOrEmpty()) {
            Logger.warn("ImageCompressUtil", "lubanCompress newFilePath==null", 161, "_ImageCompressUtil.kt")
            return Pair(imagePath, 1)
        }
        // This is the freshly created temp file; createTempFile leaves it empty, so this exit is
        // taken only when it already holds more than 100 bytes.
        val oldFile = File(newFilePath)
        if (oldFile.exists() && oldFile.length() > 100) {
            Logger.info("ImageCompressUtil", "lubanCompress oldFile exist，return", 166, "_ImageCompressUtil.kt")
            return Pair(newFilePath, 1)
        }

        // 先只解码图片尺寸
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        FileInputStream(oriFile).use { BitmapFactory.decodeStream(it, null, options) }

        val outWidth = options.outWidth
        val outHeight = options.outHeight
        options.inJustDecodeBounds = false
        // Unlike compressImage, the sample size comes from aspect ratio and long edge rather than
        // caller limits.
        val sampleSize: Int = calculateSampleSize(outWidth, outHeight)
        options.inSampleSize = sampleSize
        val bitmap = FileInputStream(oriFile).use { BitmapFactory.decodeStream(it, null, options) }
        if (bitmap != null) {
            val baos = ByteArrayOutputStream()
            // Encodes once at fixed quality 60 with no size loop, so the result is not checked
            // against maxKB.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                60,
                baos
            )
            // The bitmap is released right after encoding because its bytes are already in baos.
            bitmap.recycle()
            val saveResult = ImageCompressor.saveBytesToFile(
                baos,
                newFilePath
            )
            if (!saveResult) {
                Logger.error("ImageCompressUtil", "lubanCompress saveResult==false,return!", 194, "_ImageCompressUtil.kt")
                return Pair(imagePath, 1)
            }
            return Pair(newFilePath, sampleSize)
        } else {
            Logger.error("ImageCompressUtil", "lubanCompress bitmap == null retun", 185, "_ImageCompressUtil.kt")
            return Pair(imagePath, 1)
        }
    }

    /**
     * 通过ByteArrayOutputStream对压缩后的Bitmap进行保存
     */
    fun saveBytesToFile(baos: ByteArrayOutputStream, filePath: String): Boolean {
        // Any exception while opening or writing is logged and reported as false instead of
        // propagating.
        return try {
            FileOutputStream(filePath).use { fos ->
                // 将baos写入到fos中
                fos.write(baos.toByteArray())
                fos.flush()
                fos.close()
            }
            true
        } catch (e: Exception) {
            Logger.error("ImageCompressUtil", "saveFileByByteArrayOutputStream error", e, 141, "_ImageCompressUtil.kt")
            false
        }
    }
}
