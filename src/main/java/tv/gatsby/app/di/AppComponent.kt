/*
 * Declares the application-wide Dagger graph, built from AppModule, ViewModelModule and
 * RepositoryModule and created through Factory with a Context. Dagger generates DaggerAppComponent
 * from it, which App builds in onCreate and keeps in appComponent. Three provision methods hand
 * out graph objects directly. The inject overloads fill the @Inject members of objects Dagger does
 * not construct itself, such as view models, data sources, adapters, view holders, an activity, a
 * fragment and a view. Every target must call inject only after App.onCreate has set appComponent.
 */
package tv.gatsby.app.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import tv.gatsby.app.model.RemoteConfig
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.auth.forgetPassword.ForgetPasswordViewModel
import tv.gatsby.app.ui.auth.signIn.SignInViewModel
import tv.gatsby.app.ui.auth.signUp.SignUpViewModel
import tv.gatsby.app.ui.auth.started.GetStartedViewModel
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.ui.main.chat.channel.ChannelPaginationDataSource
import tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter
import tv.gatsby.app.ui.main.chat.channel.ChannelsViewModel
import tv.gatsby.app.ui.main.chat.message.ChatAdapter
import tv.gatsby.app.ui.main.chat.message.ChatFragment
import tv.gatsby.app.ui.main.chat.message.ChatPaginationDataSource
import tv.gatsby.app.ui.main.chat.message.ChatViewModel
import tv.gatsby.app.ui.main.feed.SocialPostDataSource
import tv.gatsby.app.ui.main.feed.SocialViewModel
import tv.gatsby.app.ui.main.feed.media.MediaBrowserViewModel
import tv.gatsby.app.ui.main.feed.post.PostAdapter
import tv.gatsby.app.ui.main.feed.post.PostViewHolder
import tv.gatsby.app.ui.main.home.HomeViewModel
import tv.gatsby.app.ui.main.home.cast.CastDetailViewModel
import tv.gatsby.app.ui.main.home.episode.EpisodeDetailViewModel
import tv.gatsby.app.ui.main.home.episode.EpisodesViewModel
import tv.gatsby.app.ui.main.home.medium.MediumDetailOverviewViewHolder
import tv.gatsby.app.ui.main.home.medium.MediumDetailViewModel
import tv.gatsby.app.ui.main.home.medium.review.MediumReviewsDataSource
import tv.gatsby.app.ui.main.home.medium.review.MediumReviewsViewModel
import tv.gatsby.app.ui.main.profile.ProfileDataSource
import tv.gatsby.app.ui.main.profile.ProfileViewModel
import tv.gatsby.app.ui.main.profile.avatar.BrowseAvatarViewModel
import tv.gatsby.app.ui.main.profile.blocked.BlockedUsersViewModel
import tv.gatsby.app.ui.main.profile.edit.EditProfileViewModel
import tv.gatsby.app.ui.main.profile.edit.countries.SelectCountryViewModel
import tv.gatsby.app.ui.main.profile.edit.genres.EditGenresViewModel
import tv.gatsby.app.ui.main.profile.edit.services.EditServicePricesViewModel
import tv.gatsby.app.ui.main.profile.edit.services.EditServicesViewModel
import tv.gatsby.app.ui.main.profile.edit.watches.EditWatchesViewModel
import tv.gatsby.app.ui.main.profile.feedback.SendFeedbackViewModel
import tv.gatsby.app.ui.main.profile.post.add.AddPostViewModel
import tv.gatsby.app.ui.main.profile.post.user.UserPostDataSource
import tv.gatsby.app.ui.main.profile.post.user.UserPostViewModel
import tv.gatsby.app.ui.main.profile.search.SearchFriendsAdapter
import tv.gatsby.app.ui.main.profile.search.SearchFriendsViewModel
import tv.gatsby.app.ui.main.profile.users.UserDataSource
import tv.gatsby.app.ui.main.profile.users.UsersViewModel
import tv.gatsby.app.ui.main.search.media.RecommendMediumDataSource
import tv.gatsby.app.ui.main.search.media.SearchMediaViewModel
import tv.gatsby.app.ui.main.search.user.SearchUserDataSource
import tv.gatsby.app.ui.main.search.user.SearchUserViewModel
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity
import tv.gatsby.app.ui.profileSetup.avatar.ProfileAvatarViewModel
import tv.gatsby.app.ui.profileSetup.linkEmail.ProfileLinkEmailAuthViewModel
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumDataSource
import tv.gatsby.app.ui.profileSetup.recentlyWatched.ProfileRecentlyWatchedViewModel
import tv.gatsby.app.ui.profileSetup.services.ProfileServicesViewModel
import tv.gatsby.app.ui.profileSetup.tutorial.TutorialViewModel
import tv.gatsby.app.ui.profileSetup.userName.UserNameDisplayNameViewModel
import tv.gatsby.app.ui.splash.SplashViewModel
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.customViews.PostItemOperationView

@Singleton
@Component(modules = [
    AppModule::class,
    ViewModelModule::class,
    RepositoryModule::class
])
interface AppComponent {

    /**
     * The Context bound here is what AppModule.provideSimplePreferences receives; App passes
     * itself, so it is the application context.
     */
    @Component.Factory
    interface Factory {
        /**
         * The Context enters as a bound instance rather than through a module, so create is the
         * only place to supply it; a second create call would yield a separate graph with its own
         * singletons.
         */
        fun create(@BindsInstance context: Context): AppComponent
    }

    /**
     * Each provision method returns the scoped instance, so repeated calls give the same object;
     * SimplePreferences comes from AppModule and both repositories come from RepositoryModule.
     */
    fun provideSimplePreferences(): SimplePreferences
    fun provideChatRepository(): ChatRepository
    fun provideUserRepository(): UserRepository

    /**
     * Members injection fills only the members declared on the parameter's static type and its
     * supertypes, so each concrete class needs its own overload. Passing a subclass through a
     * supertype overload would leave the subclass's own fields unset.
     */
    fun inject(target: RemoteConfig)

    /**
     * A target passes itself to its overload, and it must do so before reading any injected
     * member, because those members stay unset until then.
     */
    fun inject(target: ForgetPasswordViewModel)
    fun inject(target: SignInViewModel)
    fun inject(target: SignUpViewModel)
    fun inject(target: GetStartedViewModel)
    fun inject(target: MainViewModel)
    fun inject(target: ProfileSetupActivity)

    /**
     * Data sources, adapters and view holders are injected from the same graph as the view models,
     * so any singleton they request is the same object the view models get.
     */
    fun inject(target: ChannelPaginationDataSource)
    fun inject(target: ChannelsAdapter)
    fun inject(target: ChannelsViewModel)
    fun inject(target: ChatAdapter)
    fun inject(target: ChatFragment)
    fun inject(target: ChatPaginationDataSource)
    fun inject(target: ChatViewModel)
    fun inject(target: SocialPostDataSource)
    fun inject(target: SocialViewModel)
    fun inject(target: MediaBrowserViewModel)
    fun inject(target: PostAdapter)
    fun inject(target: PostViewHolder)
    fun inject(target: HomeViewModel)
    fun inject(target: CastDetailViewModel)
    fun inject(target: EpisodeDetailViewModel)
    fun inject(target: EpisodesViewModel)
    /**
     * Each call with a new holder reuses the scoped bindings and builds fresh instances of any
     * unscoped ones.
     */
    fun inject(target: MediumDetailOverviewViewHolder)
    fun inject(target: MediumDetailViewModel)
    fun inject(target: MediumReviewsDataSource)
    fun inject(target: MediumReviewsViewModel)
    fun inject(target: ProfileDataSource)
    fun inject(target: ProfileViewModel)
    fun inject(target: BrowseAvatarViewModel)
    fun inject(target: BlockedUsersViewModel)
    fun inject(target: EditProfileViewModel)
    fun inject(target: SelectCountryViewModel)
    fun inject(target: EditGenresViewModel)
    fun inject(target: EditServicePricesViewModel)
    fun inject(target: EditServicesViewModel)
    fun inject(target: EditWatchesViewModel)
    fun inject(target: SendFeedbackViewModel)
    fun inject(target: AddPostViewModel)
    fun inject(target: UserPostDataSource)
    fun inject(target: UserPostViewModel)
    fun inject(target: SearchFriendsAdapter)
    fun inject(target: SearchFriendsViewModel)
    fun inject(target: UserDataSource)
    fun inject(target: UsersViewModel)
    fun inject(target: RecommendMediumDataSource)
    fun inject(target: SearchMediaViewModel)
    fun inject(target: SearchUserDataSource)
    fun inject(target: SearchUserViewModel)
    fun inject(target: ProfileAvatarViewModel)
    fun inject(target: ProfileLinkEmailAuthViewModel)
    fun inject(target: MediumDataSource)
    fun inject(target: ProfileRecentlyWatchedViewModel)
    fun inject(target: ProfileServicesViewModel)
    fun inject(target: TutorialViewModel)
    fun inject(target: UserNameDisplayNameViewModel)

    /**
     * The overloads differ only by parameter type, so the compiler picks one from the static type
     * at the call site. Adding a target means adding an overload here and rebuilding so that
     * Dagger regenerates DaggerAppComponent.
     */
    fun inject(target: SplashViewModel)

    // view
    fun inject(target: PostItemOperationView)
}
