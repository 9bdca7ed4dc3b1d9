/*
 * Fills four repository fields of a UserDataSource, for chat, user, like and friend data, from
 * four Providers held by one MembersInjector. injectMembers reads each provider once and passes
 * the value to a matching static setter, in a fixed order: chat, user, like, friend. The static
 * setters also work on their own, so a single field can be set without any provider.
 */
package tv.gatsby.app.ui.main.profile.users;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.FriendRepository;
import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.UserRepository;

public final class UserDataSource_MembersInjector implements MembersInjector<UserDataSource> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  /**
   * Only stores the providers without calling them, so any failure to produce a repository shows
   * up later, in injectMembers.
   */
  public UserDataSource_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  public static MembersInjector<UserDataSource> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new UserDataSource_MembersInjector(chatRepositoryProvider, userRepositoryProvider, likeRepositoryProvider, friendRepositoryProvider);
  }

  @Override
  public void injectMembers(UserDataSource instance) {
    // The order matters if a provider throws: fields assigned before the failure keep their new
    // values, while later ones stay as they were, leaving the instance partly injected.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLikeRepository(instance, likeRepositoryProvider.get());
    injectFriendRepository(instance, friendRepositoryProvider.get());
  }

  /**
   * Plain assignment that overwrites any earlier value.
   */
  public static void injectChatRepository(UserDataSource instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectUserRepository(UserDataSource instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectLikeRepository(UserDataSource instance,
      LikeRepository likeRepository) {
    instance.likeRepository = likeRepository;
  }

  public static void injectFriendRepository(UserDataSource instance,
      FriendRepository friendRepository) {
    instance.friendRepository = friendRepository;
  }
}
