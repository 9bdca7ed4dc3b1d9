/*
 * Tells Dagger how to build each repository as a singleton of AppComponent. MediaRepository needs
 * LikeRepository, and BannerRepository and UserRepository need MediaRepository. ChatRepository and
 * PostRepository need UserRepository and CloudStorageRepository. Dagger resolves these from the
 * parameter lists and builds dependencies first, so method order here does not matter; a
 * dependency cycle fails at compile time.
 */
package tv.gatsby.app.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tv.gatsby.app.repository.AlertRepository
import tv.gatsby.app.repository.BannerRepository
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.CloudStorageRepository
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.FriendRepository
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.repository.GeneralRepository
import tv.gatsby.app.repository.LikeRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.PostDownloadRepository
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.ProviderRepository
import tv.gatsby.app.repository.RemoteConfigRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.SimplePreferences

@Module
class RepositoryModule {

    /**
     * UserRepository also draws SimplePreferences from AppModule, and the arguments are passed in
     * the constructor's order, so reordering the constructor parameters requires updating this
     * call.
     */
    @Provides @Singleton
    fun provideUserRepository(simplePreferences: SimplePreferences,
                              providerRepository: ProviderRepository,
                              mediaRepository: MediaRepository
    ): UserRepository {
        return UserRepository(simplePreferences, providerRepository, mediaRepository)
    }

    @Provides @Singleton fun provideCloudStorageRepository(): CloudStorageRepository {
        return CloudStorageRepository()
    }

    @Provides @Singleton
    fun provideGeneralRepository(): GeneralRepository {
        return GeneralRepository()
    }

    @Provides @Singleton
    fun provideBannerRepository(mediaRepository: MediaRepository): BannerRepository {
        return BannerRepository(mediaRepository)
    }

    /**
     * LikeRepository is built before MediaRepository, and that one MediaRepository then backs both
     * UserRepository and BannerRepository.
     */
    @Provides @Singleton
    fun provideMediaRepository(likeRepository: LikeRepository): MediaRepository {
        return MediaRepository(likeRepository)
    }

    /**
     * Dagger binds by return type, so this method supplies ProviderRepository wherever it is
     * requested.
     */
    @Provides @Singleton fun provideProviderRepository(): ProviderRepository {
        return ProviderRepository()
    }

    /**
     * Gson and SimplePreferences come from AppModule, so any component using this module must also
     * include AppModule or another binding for them.
     */
    @Provides @Singleton fun provideFunctionRepository(gson: Gson, preferences: SimplePreferences): FunctionRepository {
        return FunctionRepository(
            gson,
            preferences
        )
    }

    /**
     * Because both repositories are scoped, ChatRepository and PostRepository receive the very
     * same UserRepository and CloudStorageRepository objects, so changes either one makes through
     * them are seen by the other.
     */
    @Provides @Singleton fun provideChatRepository(userRepository: UserRepository, cloudStorageRepository: CloudStorageRepository): ChatRepository {
        return ChatRepository(userRepository, cloudStorageRepository)
    }

    @Provides @Singleton fun provideFriendRepository(): FriendRepository {
        return FriendRepository()
    }

    @Provides @Singleton fun providePostRepository(userRepository: UserRepository, cloudStorageRepository: CloudStorageRepository): PostRepository {
        return PostRepository(userRepository, cloudStorageRepository)
    }

    @Provides @Singleton fun provideLikeRepository(): LikeRepository {
        return LikeRepository()
    }

    @Provides @Singleton fun provideRemoteConfigRepository(): RemoteConfigRepository {
        return RemoteConfigRepository()
    }

    @Provides @Singleton fun providePostDownloadRepository(): PostDownloadRepository {
        return PostDownloadRepository()
    }

    @Provides @Singleton
    fun provideAlertRepository(): AlertRepository {
        return AlertRepository()
    }

    @Provides @Singleton
    fun provideCountryRepository(): CountryRepository {
        return CountryRepository()
    }
}
