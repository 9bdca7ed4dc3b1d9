/*
 * Supplies SimplePreferences, built from the Context bound in AppComponent.Factory, and a Gson,
 * both shared singletons within AppComponent.
 */
package tv.gatsby.app.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tv.gatsby.app.utils.SimplePreferences

@Module
class AppModule {
    @Provides @Singleton
    fun provideSimplePreferences(context: Context): SimplePreferences {
        return SimplePreferences(context)
    }

    @Provides @Singleton
    fun provideGson(): Gson {
        return Gson()
    }
}
