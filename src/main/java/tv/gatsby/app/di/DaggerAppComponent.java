/*
 * Builds one dependency graph from an Android Context and fills in the fields of view models,
 * adapters, data sources, custom views, view holders, a fragment, an activity and RemoteConfig
 * with shared repositories and preferences. Callers get a graph through factory().create(context).
 * The constructor only wires provider objects in initialize, and no repository exists until an
 * inject or provide method first calls get() on its provider. Every provider is wrapped to build
 * its object once per component, so all targets filled by the same component hold the very same
 * repository and preference instances. Each public inject method hands its target to a private
 * helper, which writes the fields one at a time through that type's members injector and returns
 * the same object.
 */
package tv.gatsby.app.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.gatsby.app.model.RemoteConfig;
import tv.gatsby.app.model.RemoteConfig_MembersInjector;
import tv.gatsby.app.repository.AlertRepository;
import tv.gatsby.app.repository.BannerRepository;
import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.CloudStorageRepository;
import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.FriendRepository;
import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.GeneralRepository;
import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.PostDownloadRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.RemoteConfigRepository;
import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.ui.auth.forgetPassword.ForgetPasswordViewModel;
import tv.gatsby.app.ui.auth.forgetPassword.ForgetPasswordViewModel_MembersInjector;
import tv.gatsby.app.ui.auth.signIn.SignInViewModel;
import tv.gatsby.app.ui.auth.signIn.SignInViewModel_MembersInjector;
import tv.gatsby.app.ui.auth.signUp.SignUpViewModel;
import tv.gatsby.app.ui.auth.signUp.SignUpViewModel_MembersInjector;
import tv.gatsby.app.ui.auth.started.GetStartedViewModel;
import tv.gatsby.app.ui.auth.started.GetStartedViewModel_MembersInjector;
import tv.gatsby.app.ui.main.MainViewModel;
import tv.gatsby.app.ui.main.MainViewModel_MembersInjector;
import tv.gatsby.app.ui.main.chat.channel.ChannelPaginationDataSource;
import tv.gatsby.app.ui.main.chat.channel.ChannelPaginationDataSource_MembersInjector;
import tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter;
import tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter_MembersInjector;
import tv.gatsby.app.ui.main.chat.channel.ChannelsViewModel;
import tv.gatsby.app.ui.main.chat.channel.ChannelsViewModel_MembersInjector;
import tv.gatsby.app.ui.main.chat.message.ChatAdapter;
import tv.gatsby.app.ui.main.chat.message.ChatAdapter_MembersInjector;
import tv.gatsby.app.ui.main.chat.message.ChatFragment;
import tv.gatsby.app.ui.main.chat.message.ChatFragment_MembersInjector;
import tv.gatsby.app.ui.main.chat.message.ChatPaginationDataSource;
import tv.gatsby.app.ui.main.chat.message.ChatPaginationDataSource_MembersInjector;
import tv.gatsby.app.ui.main.chat.message.ChatViewModel;
import tv.gatsby.app.ui.main.chat.message.ChatViewModel_MembersInjector;
import tv.gatsby.app.ui.main.feed.SocialPostDataSource;
import tv.gatsby.app.ui.main.feed.SocialPostDataSource_MembersInjector;
import tv.gatsby.app.ui.main.feed.SocialViewModel;
import tv.gatsby.app.ui.main.feed.media.MediaBrowserViewModel;
import tv.gatsby.app.ui.main.feed.media.MediaBrowserViewModel_MembersInjector;
import tv.gatsby.app.ui.main.feed.post.PostAdapter;
import tv.gatsby.app.ui.main.feed.post.PostAdapter_MembersInjector;
import tv.gatsby.app.ui.main.feed.post.PostViewHolder;
import tv.gatsby.app.ui.main.feed.post.PostViewHolder_MembersInjector;
import tv.gatsby.app.ui.main.feed.post.PostViewModel_MembersInjector;
import tv.gatsby.app.ui.main.home.HomeViewModel;
import tv.gatsby.app.ui.main.home.HomeViewModel_MembersInjector;
import tv.gatsby.app.ui.main.home.cast.CastDetailViewModel;
import tv.gatsby.app.ui.main.home.cast.CastDetailViewModel_MembersInjector;
import tv.gatsby.app.ui.main.home.episode.EpisodeDetailViewModel;
import tv.gatsby.app.ui.main.home.episode.EpisodeDetailViewModel_MembersInjector;
import tv.gatsby.app.ui.main.home.episode.EpisodesViewModel;
import tv.gatsby.app.ui.main.home.medium.MediumDetailOverviewViewHolder;
import tv.gatsby.app.ui.main.home.medium.MediumDetailOverviewViewHolder_MembersInjector;
import tv.gatsby.app.ui.main.home.medium.MediumDetailViewModel;
import tv.gatsby.app.ui.main.home.medium.MediumDetailViewModel_MembersInjector;
import tv.gatsby.app.ui.main.home.medium.review.MediumReviewsDataSource;
import tv.gatsby.app.ui.main.home.medium.review.MediumReviewsDataSource_MembersInjector;
import tv.gatsby.app.ui.main.home.medium.review.MediumReviewsViewModel;
import tv.gatsby.app.ui.main.home.medium.review.MediumReviewsViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.ProfileDataSource;
import tv.gatsby.app.ui.main.profile.ProfileDataSource_MembersInjector;
import tv.gatsby.app.ui.main.profile.ProfileViewModel;
import tv.gatsby.app.ui.main.profile.ProfileViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.avatar.BrowseAvatarViewModel;
import tv.gatsby.app.ui.main.profile.avatar.BrowseAvatarViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.blocked.BlockedUsersViewModel;
import tv.gatsby.app.ui.main.profile.blocked.BlockedUsersViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.edit.EditProfileViewModel;
import tv.gatsby.app.ui.main.profile.edit.EditProfileViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.edit.countries.SelectCountryViewModel;
import tv.gatsby.app.ui.main.profile.edit.countries.SelectCountryViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.edit.genres.EditGenresViewModel;
import tv.gatsby.app.ui.main.profile.edit.genres.EditGenresViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.edit.services.EditServicePricesViewModel;
import tv.gatsby.app.ui.main.profile.edit.services.EditServicePricesViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.edit.services.EditServicesViewModel;
import tv.gatsby.app.ui.main.profile.edit.services.EditServicesViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.edit.watches.EditWatchesViewModel;
import tv.gatsby.app.ui.main.profile.feedback.SendFeedbackViewModel;
import tv.gatsby.app.ui.main.profile.feedback.SendFeedbackViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.post.add.AddPostViewModel;
import tv.gatsby.app.ui.main.profile.post.add.AddPostViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.post.user.UserPostDataSource;
import tv.gatsby.app.ui.main.profile.post.user.UserPostDataSource_MembersInjector;
import tv.gatsby.app.ui.main.profile.post.user.UserPostViewModel;
import tv.gatsby.app.ui.main.profile.post.user.UserPostViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.search.SearchFriendsAdapter;
import tv.gatsby.app.ui.main.profile.search.SearchFriendsAdapter_MembersInjector;
import tv.gatsby.app.ui.main.profile.search.SearchFriendsViewModel;
import tv.gatsby.app.ui.main.profile.search.SearchFriendsViewModel_MembersInjector;
import tv.gatsby.app.ui.main.profile.users.UserDataSource;
import tv.gatsby.app.ui.main.profile.users.UserDataSource_MembersInjector;
import tv.gatsby.app.ui.main.profile.users.UsersViewModel;
import tv.gatsby.app.ui.main.search.media.RecommendMediumDataSource;
import tv.gatsby.app.ui.main.search.media.RecommendMediumDataSource_MembersInjector;
import tv.gatsby.app.ui.main.search.media.SearchMediaViewModel;
import tv.gatsby.app.ui.main.search.media.SearchMediaViewModel_MembersInjector;
import tv.gatsby.app.ui.main.search.user.SearchUserDataSource;
import tv.gatsby.app.ui.main.search.user.SearchUserDataSource_MembersInjector;
import tv.gatsby.app.ui.main.search.user.SearchUserViewModel;
import tv.gatsby.app.ui.main.search.user.SearchUserViewModel_MembersInjector;
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity;
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity_MembersInjector;
import tv.gatsby.app.ui.profileSetup.avatar.ProfileAvatarViewModel;
import tv.gatsby.app.ui.profileSetup.avatar.ProfileAvatarViewModel_MembersInjector;
import tv.gatsby.app.ui.profileSetup.linkEmail.ProfileLinkEmailAuthViewModel;
import tv.gatsby.app.ui.profileSetup.linkEmail.ProfileLinkEmailAuthViewModel_MembersInjector;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumDataSource;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumDataSource_MembersInjector;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.ProfileRecentlyWatchedViewModel;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.ProfileRecentlyWatchedViewModel_MembersInjector;
import tv.gatsby.app.ui.profileSetup.services.ProfileServicesViewModel;
import tv.gatsby.app.ui.profileSetup.services.ProfileServicesViewModel_MembersInjector;
import tv.gatsby.app.ui.profileSetup.tutorial.TutorialViewModel;
import tv.gatsby.app.ui.profileSetup.tutorial.TutorialViewModel_MembersInjector;
import tv.gatsby.app.ui.profileSetup.userName.UserNameDisplayNameViewModel;
import tv.gatsby.app.ui.profileSetup.userName.UserNameDisplayNameViewModel_MembersInjector;
import tv.gatsby.app.ui.splash.SplashViewModel;
import tv.gatsby.app.ui.splash.SplashViewModel_MembersInjector;
import tv.gatsby.app.utils.SimplePreferences;
import tv.gatsby.app.utils.customViews.PostItemOperationView;
import tv.gatsby.app.utils.customViews.PostItemOperationView_MembersInjector;

/**
 * Holds no state and cannot be instantiated, because its only constructor is private, so the
 * static factory() method is the sole way to obtain a component.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new stateless Factory on every call. Any number of them behave identically, and each
   * create call on any of them yields its own graph.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The one implementation of AppComponent.Factory here. Its only job is to check the context and
   * pair it with fresh module objects.
   */
  private static final class Factory implements AppComponent.Factory {
    /**
     * Takes the application's Context, which is the one outside input the whole graph needs.
     * Everything else comes from the two modules built on the next lines.
     */
    @Override
    public AppComponent create(Context context) {
      // A null context stops here with a NullPointerException, before any module or provider
      // object is made, instead of failing later when preferences are first requested.
      Preconditions.checkNotNull(context);
      // New AppModule and RepositoryModule objects are made on every call. Calling create twice
      // therefore gives two unrelated graphs: a UserRepository taken from one is never the object
      // held by targets injected from the other.
      return new AppComponentImpl(new AppModule(), new RepositoryModule(), context);
    }
  }

  /**
   * Keeps one memoizing provider per shared object. Every field below is assigned once in
   * initialize, during construction, and afterwards only read, by the inject helpers and the
   * provide methods.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Feeds both the function repository factory and RemoteConfig injection, so those two share
     * one Gson per component.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Returns exactly the Context given to create on every get. Within this class it is passed on
     * only to the preferences factory.
     */
    private Provider<Context> contextProvider;

    private Provider<SimplePreferences> provideSimplePreferencesProvider;

    private Provider<ProviderRepository> provideProviderRepositoryProvider;

    /**
     * The media repository is built with the like repository. It is then shared by the user and
     * banner repository factories and by many view models and data sources.
     */
    private Provider<MediaRepository> provideMediaRepositoryProvider;

    /**
     * The object injected most often here. Its first get pulls preferences, the provider
     * repository and the media repository, and through media the like repository, so one sign-in
     * injection on a fresh component builds all of them.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * Read by the splash, main, media search and add-post view models and by ChatFragment. Its
     * factory takes no other provider.
     */
    private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

    /**
     * Passed into both the chat and post repository factories. It is also injected directly, as a
     * storage repository, into the two avatar view models and EditProfileViewModel.
     */
    private Provider<CloudStorageRepository> provideCloudStorageRepositoryProvider;

    /**
     * Needs the user and cloud storage repositories. It is also handed to code outside injection
     * through provideChatRepository, as the same object.
     */
    private Provider<ChatRepository> provideChatRepositoryProvider;

    /**
     * Has no dependencies of its own, yet it reaches eleven injection targets, from splash and
     * main through every services and country editing screen.
     */
    private Provider<CountryRepository> provideCountryRepositoryProvider;

    /**
     * Built from the media repository alone. HomeViewModel is the only target that receives it.
     */
    private Provider<BannerRepository> provideBannerRepositoryProvider;

    /**
     * Built from the shared Gson and preferences. It goes to home, medium detail, both post view
     * models, chat, channels, cast detail and three data sources.
     */
    private Provider<FunctionRepository> provideFunctionRepositoryProvider;

    /**
     * No other provider takes it, and MediumDetailViewModel is its sole target.
     */
    private Provider<AlertRepository> provideAlertRepositoryProvider;

    /**
     * Given to the profile and chat view models and to UserDataSource, always as the one
     * per-component instance.
     */
    private Provider<FriendRepository> provideFriendRepositoryProvider;

    /**
     * Needs the user and cloud storage repositories. Its first get on a fresh component can
     * therefore build the whole user chain as well.
     */
    private Provider<PostRepository> providePostRepositoryProvider;

    /**
     * Assigned in initialize before the media line that consumes it. It is also injected directly
     * into posts, reviews and several data sources.
     */
    private Provider<LikeRepository> provideLikeRepositoryProvider;

    /**
     * No dependencies. It reaches EditProfileViewModel, UserPostViewModel, PostViewHolder and both
     * post data sources.
     */
    private Provider<PostDownloadRepository> providePostDownloadRepositoryProvider;

    /**
     * No dependencies. It is read by genre editing, feedback and media search.
     */
    private Provider<GeneralRepository> provideGeneralRepositoryProvider;

    /**
     * Construction does no more than wire providers, so making the component is cheap, and the
     * real cost is paid on each object's first get.
     */
    private AppComponentImpl(AppModule appModuleParam, RepositoryModule repositoryModuleParam,
        Context contextParam) {

      initialize(appModuleParam, repositoryModuleParam, contextParam);

    }

    /**
     * Assigns every provider field in an order that matters. Each factory keeps the provider
     * objects it was handed at this moment, so a field must be set before any line that passes it
     * on. If, for example, the media line were moved above the like line, the media factory would
     * receive the field's null value instead of the like provider, and any later user repository
     * request would carry that along.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final RepositoryModule repositoryModuleParam, final Context contextParam) {

      // Wraps the context so the preferences factory can take it as a provider. No memoizing
      // wrapper is needed, because it always returns the same existing object.
      this.contextProvider = InstanceFactory.create(contextParam);
      // Preferences are built once from that context. The same SimplePreferences object reaches
      // the user and function repositories, many view models and the component's provideSimplePreferences.
      this.provideSimplePreferencesProvider =
          DoubleCheck.provider(
              AppModule_ProvideSimplePreferencesFactory.create(appModuleParam, contextProvider));
      // Every injectProviderRepository call in this class is fed from this field.
      this.provideProviderRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProviderRepositoryFactory.create(repositoryModuleParam));
      // Placed ahead of the media line because that factory receives this field.
      this.provideLikeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLikeRepositoryFactory.create(repositoryModuleParam));
      // Takes the like provider set just above. The media repository is created on its first get
      // and kept after that.
      this.provideMediaRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMediaRepositoryFactory.create(repositoryModuleParam, provideLikeRepositoryProvider));
      // All three of its input providers are assigned above. Because the wrappers memoize, the
      // preferences object this repository receives is the same one view models get from
      // provideSimplePreferencesProvider.
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, provideSimplePreferencesProvider, provideProviderRepositoryProvider, provideMediaRepositoryProvider));
      // Independent of every other provider, so only its placement before the inject helpers' use
      // matters, and that is guaranteed since all of them run after construction.
      this.provideRemoteConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteConfigRepositoryFactory.create(repositoryModuleParam));
      // Must come before the chat line here and the post line further down, because both factories
      // take this field.
      this.provideCloudStorageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCloudStorageRepositoryFactory.create(repositoryModuleParam));
      // The chat factory captures the user and cloud storage providers assigned above. A first
      // chat get on a cold component therefore creates preferences, provider, like, media, user,
      // cloud storage and chat, in that dependency order.
      this.provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(repositoryModuleParam, provideUserRepositoryProvider, provideCloudStorageRepositoryProvider));
      this.provideCountryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCountryRepositoryFactory.create(repositoryModuleParam));
      // Takes the media provider already set at the media line, so banner and user repositories
      // share one media object.
      this.provideBannerRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBannerRepositoryFactory.create(repositoryModuleParam, provideMediaRepositoryProvider));
      // Gson is assigned just before the function line, the only factory here that takes it.
      // Moving it below that line would hand the function factory a null field value.
      this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
      // Combines the Gson above with the preferences provider set at the top. Both are single
      // instances per component.
      this.provideFunctionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFunctionRepositoryFactory.create(repositoryModuleParam, provideGsonProvider, provideSimplePreferencesProvider));
      // Has no inputs, so its position among these lines carries no ordering constraint.
      this.provideAlertRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAlertRepositoryFactory.create(repositoryModuleParam));
      this.provideFriendRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFriendRepositoryFactory.create(repositoryModuleParam));
      // Reuses the same user and cloud storage providers the chat factory took, so chat and post
      // repositories share both objects.
      this.providePostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostRepositoryFactory.create(repositoryModuleParam, provideUserRepositoryProvider, provideCloudStorageRepositoryProvider));
      // No inputs, and the helpers read it only after initialize has finished.
      this.providePostDownloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostDownloadRepositoryFactory.create(repositoryModuleParam));
      // No inputs. It is the last field assigned, and no factory here depends on it.
      this.provideGeneralRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGeneralRepositoryFactory.create(repositoryModuleParam));
    }


    /**
     * Like every public inject below, this forwards to a private helper and drops the returned
     * instance. The caller sees the effect only through the fields now set on its own object.
     */
    @Override
    public void inject(SplashViewModel splashViewModel) {
      injectSplashViewModel(splashViewModel);
    }

    @Override
    public void inject(SignInViewModel signInViewModel) {
      injectSignInViewModel(signInViewModel);
    }

    @Override
    public void inject(GetStartedViewModel getStartedViewModel) {
      injectGetStartedViewModel(getStartedViewModel);
    }

    @Override
    public void inject(SignUpViewModel signUpViewModel) {
      injectSignUpViewModel(signUpViewModel);
    }

    @Override
    public void inject(TutorialViewModel tutorialViewModel) {
      injectTutorialViewModel(tutorialViewModel);
    }

    @Override
    public void inject(ProfileSetupActivity profileSetupActivity) {
      injectProfileSetupActivity(profileSetupActivity);
    }

    @Override
    public void inject(HomeViewModel homeViewModel) {
      injectHomeViewModel(homeViewModel);
    }

    @Override
    public void inject(MediumDetailViewModel mediumDetailViewModel) {
      injectMediumDetailViewModel(mediumDetailViewModel);
    }

    @Override
    public void inject(EpisodeDetailViewModel episodeDetailViewModel) {
      injectEpisodeDetailViewModel(episodeDetailViewModel);
    }

    @Override
    public void inject(ProfileAvatarViewModel profileAvatarViewModel) {
      injectProfileAvatarViewModel(profileAvatarViewModel);
    }

    @Override
    public void inject(ProfileServicesViewModel profileServicesViewModel) {
      injectProfileServicesViewModel(profileServicesViewModel);
    }

    /**
     * Sets nothing on the instance: the call returns and the view model's fields stay as they
     * were.
     */
    @Override
    public void inject(EpisodesViewModel episodesViewModel) {
    }

    @Override
    public void inject(ProfileRecentlyWatchedViewModel profileRecentlyWatchedViewModel) {
      injectProfileRecentlyWatchedViewModel(profileRecentlyWatchedViewModel);
    }

    @Override
    public void inject(ProfileLinkEmailAuthViewModel profileLinkEmailAuthViewModel) {
      injectProfileLinkEmailAuthViewModel(profileLinkEmailAuthViewModel);
    }

    @Override
    public void inject(ForgetPasswordViewModel forgetPasswordViewModel) {
      injectForgetPasswordViewModel(forgetPasswordViewModel);
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
      injectProfileViewModel(profileViewModel);
    }

    @Override
    public void inject(MainViewModel mainViewModel) {
      injectMainViewModel(mainViewModel);
    }

    @Override
    public void inject(BrowseAvatarViewModel browseAvatarViewModel) {
      injectBrowseAvatarViewModel(browseAvatarViewModel);
    }

    @Override
    public void inject(EditProfileViewModel editProfileViewModel) {
      injectEditProfileViewModel(editProfileViewModel);
    }

    @Override
    public void inject(EditServicesViewModel editServicesViewModel) {
      injectEditServicesViewModel(editServicesViewModel);
    }

    @Override
    public void inject(SelectCountryViewModel selectCountryViewModel) {
      injectSelectCountryViewModel(selectCountryViewModel);
    }

    @Override
    public void inject(EditServicePricesViewModel editServicePricesViewModel) {
      injectEditServicePricesViewModel(editServicePricesViewModel);
    }

    @Override
    public void inject(EditWatchesViewModel editWatchesViewModel) {
      injectEditWatchesViewModel(editWatchesViewModel);
    }

    @Override
    public void inject(EditGenresViewModel editGenresViewModel) {
      injectEditGenresViewModel(editGenresViewModel);
    }

    @Override
    public void inject(BlockedUsersViewModel blockedUsersViewModel) {
      injectBlockedUsersViewModel(blockedUsersViewModel);
    }

    @Override
    public void inject(SendFeedbackViewModel sendFeedbackViewModel) {
      injectSendFeedbackViewModel(sendFeedbackViewModel);
    }

    @Override
    public void inject(SearchFriendsViewModel searchFriendsViewModel) {
      injectSearchFriendsViewModel(searchFriendsViewModel);
    }

    @Override
    public void inject(SearchMediaViewModel searchMediaViewModel) {
      injectSearchMediaViewModel(searchMediaViewModel);
    }

    @Override
    public void inject(SearchUserViewModel searchUserViewModel) {
      injectSearchUserViewModel(searchUserViewModel);
    }

    @Override
    public void inject(SocialViewModel socialViewModel) {
      injectSocialViewModel(socialViewModel);
    }

    @Override
    public void inject(UserPostViewModel userPostViewModel) {
      injectUserPostViewModel(userPostViewModel);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    /**
     * Sets nothing on the instance: the call returns and the view model's fields stay as they
     * were.
     */
    @Override
    public void inject(UsersViewModel usersViewModel) {
    }

    @Override
    public void inject(ChatViewModel chatViewModel) {
      injectChatViewModel(chatViewModel);
    }

    @Override
    public void inject(ChannelsViewModel channelsViewModel) {
      injectChannelsViewModel(channelsViewModel);
    }

    @Override
    public void inject(AddPostViewModel addPostViewModel) {
      injectAddPostViewModel(addPostViewModel);
    }

    @Override
    public void inject(MediaBrowserViewModel mediaBrowserViewModel) {
      injectMediaBrowserViewModel(mediaBrowserViewModel);
    }

    @Override
    public void inject(CastDetailViewModel castDetailViewModel) {
      injectCastDetailViewModel(castDetailViewModel);
    }

    @Override
    public void inject(UserNameDisplayNameViewModel userNameDisplayNameViewModel) {
      injectUserNameDisplayNameViewModel(userNameDisplayNameViewModel);
    }

    @Override
    public void inject(MediumReviewsViewModel mediumReviewsViewModel) {
      injectMediumReviewsViewModel(mediumReviewsViewModel);
    }

    @Override
    public void inject(ChannelsAdapter channelsAdapter) {
      injectChannelsAdapter(channelsAdapter);
    }

    @Override
    public void inject(ChatAdapter chatAdapter) {
      injectChatAdapter(chatAdapter);
    }

    @Override
    public void inject(SearchFriendsAdapter searchFriendsAdapter) {
      injectSearchFriendsAdapter(searchFriendsAdapter);
    }

    @Override
    public void inject(PostAdapter postAdapter) {
      injectPostAdapter(postAdapter);
    }

    @Override
    public void inject(MediumDataSource mediumDataSource) {
      injectMediumDataSource(mediumDataSource);
    }

    @Override
    public void inject(RecommendMediumDataSource recommendMediumDataSource) {
      injectRecommendMediumDataSource(recommendMediumDataSource);
    }

    @Override
    public void inject(ChannelPaginationDataSource channelPaginationDataSource) {
      injectChannelPaginationDataSource(channelPaginationDataSource);
    }

    @Override
    public void inject(ChatPaginationDataSource chatPaginationDataSource) {
      injectChatPaginationDataSource(chatPaginationDataSource);
    }

    @Override
    public void inject(SearchUserDataSource searchUserDataSource) {
      injectSearchUserDataSource(searchUserDataSource);
    }

    @Override
    public void inject(UserDataSource userDataSource) {
      injectUserDataSource(userDataSource);
    }

    @Override
    public void inject(ProfileDataSource profileDataSource) {
      injectProfileDataSource(profileDataSource);
    }

    @Override
    public void inject(SocialPostDataSource socialPostDataSource) {
      injectSocialPostDataSource(socialPostDataSource);
    }

    @Override
    public void inject(UserPostDataSource userPostDataSource) {
      injectUserPostDataSource(userPostDataSource);
    }

    @Override
    public void inject(MediumReviewsDataSource mediumReviewsDataSource) {
      injectMediumReviewsDataSource(mediumReviewsDataSource);
    }

    /**
     * The only target whose helper sets a Gson, the same object the function repository was built
     * with.
     */
    @Override
    public void inject(RemoteConfig remoteConfig) {
      injectRemoteConfig(remoteConfig);
    }

    /**
     * A custom view filled in the same way as a view model, receiving the shared user repository
     * and preferences.
     */
    @Override
    public void inject(PostItemOperationView postItemOperationView) {
      injectPostItemOperationView(postItemOperationView);
    }

    @Override
    public void inject(PostViewHolder postViewHolder) {
      injectPostViewHolder(postViewHolder);
    }

    @Override
    public void inject(MediumDetailOverviewViewHolder mediumDetailOverviewViewHolder) {
      injectMediumDetailOverviewViewHolder(mediumDetailOverviewViewHolder);
    }

    /**
     * Gives code outside the injected classes the same user repository object the view models
     * hold. If no injection has happened yet, this first call builds it and its whole dependency
     * chain.
     */
    @Override
    public UserRepository provideUserRepository() {
      return provideUserRepositoryProvider.get();
    }

    /**
     * Returns the per-component chat repository. On a cold component this first call also creates
     * the user and cloud storage repositories that chat depends on.
     */
    @Override
    public ChatRepository provideChatRepository() {
      return provideChatRepositoryProvider.get();
    }

    /**
     * Preferences read through this method are the same object injected into view models.
     */
    @Override
    public SimplePreferences provideSimplePreferences() {
      return provideSimplePreferencesProvider.get();
    }

    /**
     * Sets five fields in order. On a fresh component, the user repository line alone creates
     * preferences, provider, like, media and user repositories, so the preferences line right
     * after it just returns the object already made. Reordering these lines changes only which
     * object is built first, never which instance each field ends up with.
     */
    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      SplashViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      SplashViewModel_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      SplashViewModel_MembersInjector.injectChatRepository(instance, provideChatRepositoryProvider.get());
      SplashViewModel_MembersInjector.injectRemoteConfigRepository(instance, provideRemoteConfigRepositoryProvider.get());
      SplashViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Sign-in receives only the user repository, the same object the splash screen got.
     */
    private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
      SignInViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Like sign-in, this view model gets the user repository and nothing else.
     */
    private GetStartedViewModel injectGetStartedViewModel(GetStartedViewModel instance) {
      GetStartedViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Sign-up shares the single user repository with the other auth view models, so changes made
     * through it are visible to them.
     */
    private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      SignUpViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the user repository first, and with it the preferences that repository was built on.
     * The second line then hands over that same preferences object.
     */
    private TutorialViewModel injectTutorialViewModel(TutorialViewModel instance) {
      TutorialViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      TutorialViewModel_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      return instance;
    }

    /**
     * An activity rather than a view model, yet it gets the same user repository instance the
     * profile setup view models receive.
     */
    private ProfileSetupActivity injectProfileSetupActivity(ProfileSetupActivity instance) {
      ProfileSetupActivity_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills seven fields, the widest set of any helper here, and the banner repository's only
     * consumer. If this runs first on a fresh component, the provider line creates only the
     * provider repository. The user line then builds preferences, like, media and user, so the
     * media and banner lines reuse media instead of building it again.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      HomeViewModel_MembersInjector.injectProviderRepository(instance, provideProviderRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectBannerRepository(instance, provideBannerRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      HomeViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Sole target of the alert repository. The other five are the same shared objects the home
     * screen received.
     */
    private MediumDetailViewModel injectMediumDetailViewModel(MediumDetailViewModel instance) {
      MediumDetailViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      MediumDetailViewModel_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      MediumDetailViewModel_MembersInjector.injectProviderRepository(instance, provideProviderRepositoryProvider.get());
      MediumDetailViewModel_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      MediumDetailViewModel_MembersInjector.injectAlertRepository(instance, provideAlertRepositoryProvider.get());
      MediumDetailViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets the media, user, provider and country repositories. Here the media line runs before the
     * user line, so on a cold component media (with like) is built first and user then reuses it.
     */
    private EpisodeDetailViewModel injectEpisodeDetailViewModel(
        EpisodeDetailViewModel instance) {
      EpisodeDetailViewModel_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      EpisodeDetailViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      EpisodeDetailViewModel_MembersInjector.injectProviderRepository(instance, provideProviderRepositoryProvider.get());
      EpisodeDetailViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * The cloud storage repository is stored under a storage name on this view model. It is the
     * same object the chat and post repositories were built with.
     */
    private ProfileAvatarViewModel injectProfileAvatarViewModel(
        ProfileAvatarViewModel instance) {
      ProfileAvatarViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ProfileAvatarViewModel_MembersInjector.injectStorageRepository(instance, provideCloudStorageRepositoryProvider.get());
      return instance;
    }

    /**
     * Same trio as the services editor below: user, provider and country repositories.
     */
    private ProfileServicesViewModel injectProfileServicesViewModel(
        ProfileServicesViewModel instance) {
      ProfileServicesViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ProfileServicesViewModel_MembersInjector.injectProviderRepository(instance, provideProviderRepositoryProvider.get());
      ProfileServicesViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the user repository is written, through the setter that injectEditWatchesViewModel also
     * uses.
     */
    private ProfileRecentlyWatchedViewModel injectProfileRecentlyWatchedViewModel(
        ProfileRecentlyWatchedViewModel instance) {
      ProfileRecentlyWatchedViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives only the user repository, the same one the sign-in flow used.
     */
    private ProfileLinkEmailAuthViewModel injectProfileLinkEmailAuthViewModel(
        ProfileLinkEmailAuthViewModel instance) {
      ProfileLinkEmailAuthViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Password reset work here has only the shared user repository to go through.
     */
    private ForgetPasswordViewModel injectForgetPasswordViewModel(
        ForgetPasswordViewModel instance) {
      ForgetPasswordViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * By the time the post line runs, the user repository is already built, so the post
     * repository's first get adds only cloud storage and post itself.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      ProfileViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ProfileViewModel_MembersInjector.injectFriendRepository(instance, provideFriendRepositoryProvider.get());
      ProfileViewModel_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      return instance;
    }

    /**
     * Remote config comes first and builds nothing else. The chat line then triggers the user
     * chain, so the media line that follows reuses the existing media object.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectRemoteConfigRepository(instance, provideRemoteConfigRepositoryProvider.get());
      MainViewModel_MembersInjector.injectChatRepository(instance, provideChatRepositoryProvider.get());
      MainViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      MainViewModel_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      MainViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Same pair as ProfileAvatarViewModel: user repository plus cloud storage written as its
     * storage repository.
     */
    private BrowseAvatarViewModel injectBrowseAvatarViewModel(
        BrowseAvatarViewModel instance) {
      BrowseAvatarViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      BrowseAvatarViewModel_MembersInjector.injectStorageRepository(instance, provideCloudStorageRepositoryProvider.get());
      return instance;
    }

    /**
     * Five fields, including the post download repository. It shares preferences with the user
     * repository, because both come from the one memoized provider.
     */
    private EditProfileViewModel injectEditProfileViewModel(EditProfileViewModel instance) {
      EditProfileViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      EditProfileViewModel_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      EditProfileViewModel_MembersInjector.injectStorageRepository(instance, provideCloudStorageRepositoryProvider.get());
      EditProfileViewModel_MembersInjector.injectPostDownloadRepository(instance, providePostDownloadRepositoryProvider.get());
      EditProfileViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Same provider and country pair as the profile setup services screen, so both screens read
     * one provider repository.
     */
    private EditServicesViewModel injectEditServicesViewModel(
        EditServicesViewModel instance) {
      EditServicesViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      EditServicesViewModel_MembersInjector.injectProviderRepository(instance, provideProviderRepositoryProvider.get());
      EditServicesViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * The country line runs first and builds only the country repository. The user line then
     * builds the user chain if needed.
     */
    private SelectCountryViewModel injectSelectCountryViewModel(
        SelectCountryViewModel instance) {
      SelectCountryViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      SelectCountryViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Writes the country repository only; no user repository is set on this view model.
     */
    private EditServicePricesViewModel injectEditServicePricesViewModel(
        EditServicePricesViewModel instance) {
      EditServicePricesViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Writes through the recently-watched view model's member setter, so the user repository lands
     * in the field that setter writes.
     */
    private EditWatchesViewModel injectEditWatchesViewModel(EditWatchesViewModel instance) {
      ProfileRecentlyWatchedViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * The general repository is its one dependency, with no user repository attached.
     */
    private EditGenresViewModel injectEditGenresViewModel(EditGenresViewModel instance) {
      EditGenresViewModel_MembersInjector.injectGeneralRepository(instance, provideGeneralRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the shared user repository and nothing else.
     */
    private BlockedUsersViewModel injectBlockedUsersViewModel(
        BlockedUsersViewModel instance) {
      BlockedUsersViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Pairs the user repository with the general repository, whose first get needs no other
     * object.
     */
    private SendFeedbackViewModel injectSendFeedbackViewModel(
        SendFeedbackViewModel instance) {
      SendFeedbackViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      SendFeedbackViewModel_MembersInjector.injectGeneralRepository(instance, provideGeneralRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets only the user repository, the same one the friend search adapter receives.
     */
    private SearchFriendsViewModel injectSearchFriendsViewModel(
        SearchFriendsViewModel instance) {
      SearchFriendsViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Five fields. Remote config and general repositories have no inputs, so only the user line
     * can set off a chain of construction on a cold component.
     */
    private SearchMediaViewModel injectSearchMediaViewModel(SearchMediaViewModel instance) {
      SearchMediaViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      SearchMediaViewModel_MembersInjector.injectRemoteConfigRepository(instance, provideRemoteConfigRepositoryProvider.get());
      SearchMediaViewModel_MembersInjector.injectGeneralRepository(instance, provideGeneralRepositoryProvider.get());
      SearchMediaViewModel_MembersInjector.injectProviderRepository(instance, provideProviderRepositoryProvider.get());
      SearchMediaViewModel_MembersInjector.injectCountryRepository(instance, provideCountryRepositoryProvider.get());
      return instance;
    }

    /**
     * Its data source uses the function repository, but the view model itself is given only the
     * user repository.
     */
    private SearchUserViewModel injectSearchUserViewModel(SearchUserViewModel instance) {
      SearchUserViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Fields are written through the post view model's setters, the same four calls
     * UserPostViewModel makes below. Both feeds therefore hold identical user, post, like and
     * function repository objects.
     */
    private SocialViewModel injectSocialViewModel(SocialViewModel instance) {
      PostViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      PostViewModel_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      PostViewModel_MembersInjector.injectLikeRepository(instance, provideLikeRepositoryProvider.get());
      PostViewModel_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      return instance;
    }

    /**
     * Repeats the four post view model assignments used for SocialViewModel, then adds the post
     * download repository through this class's own injector.
     */
    private UserPostViewModel injectUserPostViewModel(UserPostViewModel instance) {
      PostViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      PostViewModel_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      PostViewModel_MembersInjector.injectLikeRepository(instance, provideLikeRepositoryProvider.get());
      PostViewModel_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      UserPostViewModel_MembersInjector.injectPostDownloadRepository(instance, providePostDownloadRepositoryProvider.get());
      return instance;
    }

    /**
     * A fragment that receives only the remote config repository, which has no dependencies and so
     * builds nothing else.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectRemoteConfigRepository(instance, provideRemoteConfigRepositoryProvider.get());
      return instance;
    }

    /**
     * Takes six repositories. Among the view models only HomeViewModel gets more. The user line on
     * a fresh component builds media as well, so the later media line reuses it.
     */
    private ChatViewModel injectChatViewModel(ChatViewModel instance) {
      ChatViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ChatViewModel_MembersInjector.injectChatRepository(instance, provideChatRepositoryProvider.get());
      ChatViewModel_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      ChatViewModel_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      ChatViewModel_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      ChatViewModel_MembersInjector.injectFriendRepository(instance, provideFriendRepositoryProvider.get());
      return instance;
    }

    /**
     * The chat line runs first. On a cold component it builds user and cloud storage along the
     * way, so the user line after it returns the object already made.
     */
    private ChannelsViewModel injectChannelsViewModel(ChannelsViewModel instance) {
      ChannelsViewModel_MembersInjector.injectChatRepository(instance, provideChatRepositoryProvider.get());
      ChannelsViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ChannelsViewModel_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      return instance;
    }

    /**
     * The user line builds the user chain. The post line then only adds cloud storage and the post
     * repository itself.
     */
    private AddPostViewModel injectAddPostViewModel(AddPostViewModel instance) {
      AddPostViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      AddPostViewModel_MembersInjector.injectRemoteConfigRepository(instance, provideRemoteConfigRepositoryProvider.get());
      AddPostViewModel_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets preferences only, the same object the user and function repositories were built with.
     */
    private MediaBrowserViewModel injectMediaBrowserViewModel(
        MediaBrowserViewModel instance) {
      MediaBrowserViewModel_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      return instance;
    }

    /**
     * The function repository's first get builds Gson and preferences if they are missing.
     */
    private CastDetailViewModel injectCastDetailViewModel(CastDetailViewModel instance) {
      CastDetailViewModel_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      return instance;
    }

    /**
     * The user repository is its only dependency.
     */
    private UserNameDisplayNameViewModel injectUserNameDisplayNameViewModel(
        UserNameDisplayNameViewModel instance) {
      UserNameDisplayNameViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Media is fetched first and builds like with it, so the next line's like repository is that
     * same object.
     */
    private MediumReviewsViewModel injectMediumReviewsViewModel(
        MediumReviewsViewModel instance) {
      MediumReviewsViewModel_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      MediumReviewsViewModel_MembersInjector.injectLikeRepository(instance, provideLikeRepositoryProvider.get());
      MediumReviewsViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Adapters receive the user repository just as view models do, and it is one object per
     * component.
     */
    private ChannelsAdapter injectChannelsAdapter(ChannelsAdapter instance) {
      ChannelsAdapter_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * The message adapter shares the single user repository with ChatViewModel and the pagination
     * sources.
     */
    private ChatAdapter injectChatAdapter(ChatAdapter instance) {
      ChatAdapter_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the same user repository as SearchFriendsViewModel.
     */
    private SearchFriendsAdapter injectSearchFriendsAdapter(SearchFriendsAdapter instance) {
      SearchFriendsAdapter_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets only preferences. Creating them needs just the context, so no repository is built here.
     */
    private PostAdapter injectPostAdapter(PostAdapter instance) {
      PostAdapter_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      return instance;
    }

    /**
     * The function repository is the only field written, so only Gson, preferences and the
     * function repository can be created by this call.
     */
    private MediumDataSource injectMediumDataSource(MediumDataSource instance) {
      MediumDataSource_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      return instance;
    }

    /**
     * Function first, then user. On a cold component this builds Gson, preferences, function, then
     * provider, like, media and user.
     */
    private RecommendMediumDataSource injectRecommendMediumDataSource(
        RecommendMediumDataSource instance) {
      RecommendMediumDataSource_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      RecommendMediumDataSource_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * The channel and message pagination sources below receive the same user and chat pair, so
     * both page through one chat repository.
     */
    private ChannelPaginationDataSource injectChannelPaginationDataSource(
        ChannelPaginationDataSource instance) {
      ChannelPaginationDataSource_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ChannelPaginationDataSource_MembersInjector.injectChatRepository(instance, provideChatRepositoryProvider.get());
      return instance;
    }

    /**
     * Identical to the channel source: user first, then chat, both from the same memoized
     * providers.
     */
    private ChatPaginationDataSource injectChatPaginationDataSource(
        ChatPaginationDataSource instance) {
      ChatPaginationDataSource_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ChatPaginationDataSource_MembersInjector.injectChatRepository(instance, provideChatRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the function repository is set, the same object SearchUserViewModel's screen relies on
     * elsewhere.
     */
    private SearchUserDataSource injectSearchUserDataSource(SearchUserDataSource instance) {
      SearchUserDataSource_MembersInjector.injectFunctionRepository(instance, provideFunctionRepositoryProvider.get());
      return instance;
    }

    /**
     * Four repositories. The chat line goes first and brings up the user chain on a cold
     * component, so the user and like lines that follow return objects already made.
     */
    private UserDataSource injectUserDataSource(UserDataSource instance) {
      UserDataSource_MembersInjector.injectChatRepository(instance, provideChatRepositoryProvider.get());
      UserDataSource_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      UserDataSource_MembersInjector.injectLikeRepository(instance, provideLikeRepositoryProvider.get());
      UserDataSource_MembersInjector.injectFriendRepository(instance, provideFriendRepositoryProvider.get());
      return instance;
    }

    /**
     * Same four as the two post data sources below, minus post download. The user line builds
     * media and like, so the last two lines reuse them.
     */
    private ProfileDataSource injectProfileDataSource(ProfileDataSource instance) {
      ProfileDataSource_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      ProfileDataSource_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      ProfileDataSource_MembersInjector.injectLikeRepository(instance, provideLikeRepositoryProvider.get());
      ProfileDataSource_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      return instance;
    }

    /**
     * Five fields, identical in kind and order to UserPostDataSource. Both post sources therefore
     * share every repository object.
     */
    private SocialPostDataSource injectSocialPostDataSource(SocialPostDataSource instance) {
      SocialPostDataSource_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      SocialPostDataSource_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      SocialPostDataSource_MembersInjector.injectLikeRepository(instance, provideLikeRepositoryProvider.get());
      SocialPostDataSource_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      SocialPostDataSource_MembersInjector.injectPostDownloadRepository(instance, providePostDownloadRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors SocialPostDataSource line for line, so the two feeds differ only in their own code,
     * never in the repository instances they receive.
     */
    private UserPostDataSource injectUserPostDataSource(UserPostDataSource instance) {
      UserPostDataSource_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      UserPostDataSource_MembersInjector.injectPostRepository(instance, providePostRepositoryProvider.get());
      UserPostDataSource_MembersInjector.injectLikeRepository(instance, provideLikeRepositoryProvider.get());
      UserPostDataSource_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      UserPostDataSource_MembersInjector.injectPostDownloadRepository(instance, providePostDownloadRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets media only, and on a cold component the like repository is built with it.
     */
    private MediumReviewsDataSource injectMediumReviewsDataSource(
        MediumReviewsDataSource instance) {
      MediumReviewsDataSource_MembersInjector.injectMediaRepository(instance, provideMediaRepositoryProvider.get());
      return instance;
    }

    /**
     * The helper's one field is the component's single Gson.
     */
    private RemoteConfig injectRemoteConfig(RemoteConfig instance) {
      RemoteConfig_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Reads the user repository first. Preferences were built along with it, so the second line
     * returns that same preferences object.
     */
    private PostItemOperationView injectPostItemOperationView(
        PostItemOperationView instance) {
      PostItemOperationView_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      PostItemOperationView_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      return instance;
    }

    /**
     * Pairs the post download repository with the shared preferences. Neither needs the user
     * chain, so this helper never builds a user repository.
     */
    private PostViewHolder injectPostViewHolder(PostViewHolder instance) {
      PostViewHolder_MembersInjector.injectPostDownloadRepository(instance, providePostDownloadRepositoryProvider.get());
      PostViewHolder_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      return instance;
    }

    /**
     * Preferences alone, so injecting this view holder builds at most the preferences object.
     */
    private MediumDetailOverviewViewHolder injectMediumDetailOverviewViewHolder(
        MediumDetailOverviewViewHolder instance) {
      MediumDetailOverviewViewHolder_MembersInjector.injectSimplePreferences(instance, provideSimplePreferencesProvider.get());
      return instance;
    }
  }
}
