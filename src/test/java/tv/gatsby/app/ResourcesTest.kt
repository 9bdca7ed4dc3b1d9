package tv.gatsby.app

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import tv.gatsby.app.ui.splash.SplashActivity

/** Every layout and navigation graph of res inflates with the app's theme, and every activity of the manifest starts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResourcesTest {
    @Before fun install() { Host.install() }

    @Test fun everyLayoutGraphAndActivity() {
        val failed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val inflater = activity.layoutInflater
        for (file in File("src/main/res/layout").list()!!.sorted()) {
            val name = file.removeSuffix(".xml")
            try {
                // A data-binding layout gives its binding; a plain one (or a <merge>) is inflated all the same.
                val parent = FrameLayout(activity)
                val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
                if (DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, parent, true) == null) {
                    // A view binding's bind() finds each of its views by id and type.
                    val type = "tv.gatsby.app.databinding." + name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                    val binding = try { Class.forName(type) } catch (e: ClassNotFoundException) { null }
                    binding?.getMethod("bind", android.view.View::class.java)
                        ?.invoke(null, if (File("src/main/res/layout", file).readText().contains("<merge")) parent else parent.getChildAt(0))
                }
            } catch (e: Throwable) { failed += "layout $name: ${generateSequence(e) { it.cause }.last()}".take(300) }
        }
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        for (file in File("src/main/res/navigation").list()!!.sorted()) {
            val name = file.removeSuffix(".xml")
            try {
                nav.navInflater.inflate(R.navigation::class.java.getField(name).getInt(null))
            } catch (e: Throwable) { failed += "graph $name: $e" }
        }
        val app = activity.application
        for (info in app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES).activities!!) {
            try {
                val type = Class.forName(info.name).asSubclass(Activity::class.java)
                Robolectric.buildActivity(type, Intent(app, type)).setup()
                ShadowLooper.idleMainLooper()
            } catch (e: Throwable) { failed += "activity ${info.name}: $e" }
        }
        assertEquals("", failed.joinToString("\n"))
    }
}
