package com.talmero.pcgo

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.talmero.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs the app as Android starts it: the manifest's content providers and Application (made by
 * Robolectric), the launcher activity from the launch intent, then each activity that the shown
 * one starts, until none follows. Writes a screenshot of the screen reached to target/screenshots/ and prints its
 * texts. Run: mvn -B test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class StartRunner {
    /**
     * The manifest's Application with the parts of the host that Robolectric leaves out:
     * Android creates the manifest's content providers (the SDKs' init providers) before
     * Application.onCreate, and binds the app to its Mars service (the long link).
     */
    open class HostedApplication : PcgoApplication() {
        private var marsBinder: IBinder? = null

        override fun onCreate() {
            // As Android does: starting an activity that the manifest does not declare fails.
            shadowOf(this).checkActivities(true)
            packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
            }
            super.onCreate()
        }

        /**
         * Android creates the bound Mars service on its main thread, hands it the bind's intent (which
         * carries the app's Mars profile) and connects the app to the binder it returns; later binds get
         * the same binder. Robolectric only connects a binder given to it beforehand.
         */
        override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
            if (service.component?.className != MarsServiceNative::class.java.name) {
                return super.bindService(service, conn, flags)
            }
            Handler(Looper.getMainLooper()).post {
                if (marsBinder == null) {
                    marsBinder = Robolectric.buildService(MarsServiceNative::class.java, service).create().get().onBind(service)
                    shadowOf(this).setComponentNameAndServiceForBindService(service.component, marsBinder)
                }
                super.bindService(service, conn, flags)
            }
            return true
        }
    }

    companion object {
        const val APP = "com.talmero.pcgo.PcgoApplication"
    }

    private val chain = listOf(
        "com.talmero.pcgo.common.splash.SplashActivity",
        "com.talmero.pcgo.home.HomeActivity"
    )

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("StartRunner: application ${app.javaClass.name}")
        // The build leaves out what does not compile yet; without the app's Application nothing
        // of the start can run (the build then hands Robolectric the manifest without it).
        assertEquals(APP, app.javaClass.superclass.name)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", intent)
        var reached: Activity? = null
        val seen = ArrayList<String>()
        while (intent != null && seen.size < 10) {
            reached = launch(app, intent)
            seen += reached.javaClass.name
            println("StartRunner: started ${reached.javaClass.name}")
            intent = shadowOf(app).nextStartedActivity
        }
        val screen = reached!!
        val png = screenshot(screen.window.decorView, "start-" + screen.javaClass.simpleName)
        println("StartRunner: screenshot ${png.path}")
        println("StartRunner: texts on ${screen.javaClass.simpleName}: ${AppStart.texts(screen.window.decorView)}")

        // HomeActivity is the goal; while it is not in the build, the furthest activity of the
        // chain that is.
        val expected = chain.last { inBuild(it) }
        println("StartRunner: chain $seen, expected to reach $expected")
        assertEquals(expected, screen.javaClass.name)
    }

    private fun launch(app: Application, intent: Intent): Activity {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: throw AssertionError("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // lets posted and delayed work of the start run (e.g. the init LaunchHelper defers past
        // the splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }

    private fun inBuild(name: String) = runCatching { Class.forName(name) }.isSuccess

    private fun screenshot(view: View, name: String): File {
        val w = if (view.width > 0) view.width else 1
        val h = if (view.height > 0) view.height else 1
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val f = File("target/screenshots/$name.png")
        f.parentFile!!.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }
}
