/*
 * Inflates the li_medium layout with a started activity's inflater and checks that data binding
 * resolves it to its generated implementation class at run time. It then sets the obj variable
 * through its BR id and reads the title back from the bound text view.
 */
package tv.gatsby.app

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import tv.gatsby.app.databinding.LiMediumBindingImpl
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.splash.SplashActivity

/** Data binding finds the app's mapper at run time. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BindingTest {
    /**
     * Host.install resets the static singletons and grants INTERNET before the lazily created App
     * starts, so each test starts from the same state.
     */
    @Before fun install() { Host.install() }

    @Test fun layoutsResolveToTheirBindings() {
        val inflater = Robolectric.buildActivity(SplashActivity::class.java).setup().get().layoutInflater
        val row = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.li_medium, null, false)
        assertEquals(LiMediumBindingImpl::class.java, row.javaClass)
        // The variable set by its BR id reaches the bound view.
        assertEquals(true, row.setVariable(BR.obj, Medium(title = "Quiet Orbit")))
        // Data binding applies variables lazily, so without this call the text view could still be
        // empty when read below.
        row.executePendingBindings()
        assertEquals("Quiet Orbit", (row as LiMediumBindingImpl).titleTextView.text.toString())
    }
}
