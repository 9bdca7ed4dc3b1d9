/*
 * Sets up process-wide services when the application starts. It builds the Dagger component,
 * configures Firestore, builds the Segment analytics client, initializes Fresco and registers an
 * ApplicationObserver on the process lifecycle. The companion holds the single App object so code
 * without a Context can reach appComponent. Analytics becomes the singleton only after the
 * messaging token request finishes, so tracking is switched on later than the other services.
 */
package tv.gatsby.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.messaging.FirebaseMessaging
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.appsflyer.AppsflyerIntegration
import com.segment.analytics.android.integrations.mixpanel.MixpanelIntegration
import tv.gatsby.app.di.AppComponent
import tv.gatsby.app.di.DaggerAppComponent
import tv.gatsby.app.utils.ApplicationObserver
import tv.gatsby.app.utils.analytics.Segment

class App:Application() {

    companion object {
        lateinit var instance: App
    }

    /**
     * Runs at construction, before onCreate, so instance is set early but appComponent is not yet;
     * reading appComponent before initDaggerComponent throws UninitializedPropertyAccessException.
     */
    init { instance = this }

    lateinit  var appComponent: AppComponent


    override fun onCreate() {
        super.onCreate()
        initDaggerComponent()
        initFirestore()
        initSegment()
        Fresco.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }


    private fun initDaggerComponent(){
        appComponent = DaggerAppComponent.factory().create(this)
    }

    private fun initFirestore(){
        FirebaseApp.initializeApp(this)
        val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build()
        // Firestore accepts settings only before the instance is first used, so this must run
        // ahead of any other Firestore call.
        FirebaseFirestore.getInstance().firestoreSettings = settings
    }

    private fun initSegment(){
        val analytics = Analytics.Builder(this, getString(R.string.segment_write_key))
                .trackApplicationLifecycleEvents()
                .use(MixpanelIntegration.FACTORY)
                .use(AppsflyerIntegration.FACTORY)
                .build()

        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        analytics.analyticsContext.putDeviceToken(token)
                    }
                    Analytics.setSingletonInstance(analytics)
                    Segment.enableTracking = true
                }

    }
}
