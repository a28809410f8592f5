/*
 * A transparent activity that lets web-bridge code pick one image and get it back as an activity
 * result. Started with KEY_ACTION set to ACTION_OPEN_GALLERY, onCreate registers the system photo
 * picker and launches it on a fresh start. The chosen URI goes back in a one-item list under
 * "extra_result_selection", with result code REQUEST_GALLERY_LOCAL, and the activity then
 * finishes. A second path runs through onRequestPermissionsResult, which opens the Matisse gallery
 * once every requested permission is granted. onActivityResult forwards the Matisse result and
 * finishes. With any other action value, onCreate launches nothing.
 */
package com.talmero.pcgo.common.web.ext

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.bgdialog.DialogTransparentActivity
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.util.ArrayList
import log.Logger
import app.util2.ResourceUtil

class CrossBridgeTransparentActivity : DialogTransparentActivity() {

    companion object {
        /**
         * Intent extra read in onCreate; a missing extra reads as -1, which matches no action.
         */
        const val KEY_ACTION = "key_action"
        const val ACTION_OPEN_GALLERY = 1

        /**
         * Request code for the Matisse gallery, and also the result code that both picker paths
         * send back.
         */
        const val REQUEST_GALLERY_LOCAL = 16
    }

    /**
     * onRequestPermissionsResult opens the gallery only when the granted count equals this array's
     * size, here 1.
     */
    fun getRequiredPermissions(): Array<String> {
        return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Limits Matisse to image types, with Glide as the image engine; the selection arrives in
     * onActivityResult under REQUEST_GALLERY_LOCAL.
     */
    fun openGallery() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .forResult(REQUEST_GALLERY_LOCAL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (REQUEST_GALLERY_LOCAL == requestCode) {
            // The request code (16) is used as the result code, and Matisse's intent is passed on
            // as given, null included.
            setResult(requestCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val action = intent.getIntExtra(KEY_ACTION, -1)
        if (ACTION_OPEN_GALLERY == action) {
            // Registration happens in onCreate because activity result launchers must be
            // registered before the activity is started; only gallery launches register it.
            val pickMedia =
                registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                    Logger.debug(
                        "CrossBridgeTransparentActivity",
                        "Photo Picker URI $uri",
                        38,
                        "_CrossBridgeTransparentActivity.kt"
                    )
                    // A null URI means nothing was picked; finishing without setResult leaves the
                    // caller with the default cancelled result.
                    if (uri == null) {
                        Logger.info(
                            "CrossBridgeTransparentActivity",
                            "Photo Picker URI null",
                            40,
                            "_CrossBridgeTransparentActivity.kt"
                        )
                        finish()
                    } else {
                        try {
                            val intent = Intent()
                            // The single URI goes into an ArrayList, so the caller reads a
                            // Parcelable list with one item under "extra_result_selection".
                            val list = mutableListOf(uri)
                            intent.putParcelableArrayListExtra(
                                "extra_result_selection",
                                ArrayList(
                                    list
                                )
                            )
                            setResult(REQUEST_GALLERY_LOCAL, intent)
                            finish()
                        } catch (e: Exception) {
                            Logger.error(
                                "CrossBridgeTransparentActivity",
                                "Photo Picker error %s",
                                arrayOf<Any?>(e.message),
                                55,
                                "_CrossBridgeTransparentActivity.kt"
                            )
                        }
                    }
                }

            // On recreation the registered callback still gets the pending picker result, so
            // launching again would open a second picker.
            if (savedInstanceState == null) {
                pickMedia.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults is parallel to permissions, so each index pairs a permission with its
        // outcome.
        val grantedPermissions = mutableListOf<String>()
        val deniedPermissions = mutableListOf<String>()
        for (index in permissions.indices) {
            val permission = permissions[index]

            when {
                grantResults[index] == PackageManager.PERMISSION_GRANTED -> {
                    grantedPermissions.add(permission)
                }
                else -> {
                    deniedPermissions.add(permission)
                }
            }
        }

        // A single denial shows a toast and stops, even if other permissions were granted.
        if (deniedPermissions.isNotEmpty()) {
            Logger.warn(
                "CrossBridgeTransparentActivity",
                "onRequestPermissionsResult return, cause permissions denied $deniedPermissions",
                83,
                "_CrossBridgeTransparentActivity.kt"
            )
            ToastUtils.show(
                ResourceUtil.getString(R.string.common_permission_denied)
            )
            return
        }
        // Both lists are empty when the permissions array is empty, as happens when the request is
        // interrupted.
        if (grantedPermissions.isEmpty()) {
            Logger.warn(
                "CrossBridgeTransparentActivity",
                "onRequestPermissionsResult return, cause permissions isnt granted",
                88,
                "_CrossBridgeTransparentActivity.kt"
            )
            return
        }

        // With one required permission, exactly one grant is needed before the gallery opens.
        if (requestCode == REQUEST_GALLERY_LOCAL && grantedPermissions.size == getRequiredPermissions().size) {
            openGallery()
        }
    }
}
