/*
 * Supplies an existing ChannelPaginationDataSource with a user repository and a chat repository.
 * Both come from Providers stored at construction and are resolved only when injectMembers runs;
 * the two static setters write the fields directly and can also be used alone.
 */
package tv.gatsby.app.ui.main.chat.channel;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ChannelPaginationDataSource_MembersInjector implements MembersInjector<ChannelPaginationDataSource> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChannelPaginationDataSource_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<ChannelPaginationDataSource> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChannelPaginationDataSource_MembersInjector(
        userRepositoryProvider,
        chatRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelPaginationDataSource instance) {
    // User repository is set before chat; if resolving the user repository throws, the chat field
    // is left untouched.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so a null repository is stored as is, without any check here.
   */
  public static void injectUserRepository(
      ChannelPaginationDataSource instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectChatRepository(
      ChannelPaginationDataSource instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }
}
