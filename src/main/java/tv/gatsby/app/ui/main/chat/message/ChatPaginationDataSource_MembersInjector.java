/*
 * Fills two repository fields of an existing ChatPaginationDataSource from providers kept at
 * construction. injectMembers fetches the user repository first and the chat repository second,
 * and passes each to its own static setter. Callers can also use a setter alone to set one field.
 */
package tv.gatsby.app.ui.main.chat.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ChatPaginationDataSource_MembersInjector implements MembersInjector<ChatPaginationDataSource> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatPaginationDataSource_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<ChatPaginationDataSource> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatPaginationDataSource_MembersInjector(userRepositoryProvider, chatRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatPaginationDataSource instance) {
    // If this get() throws, neither field is set. If the next one throws, userRepository is
    // already set and chatRepository keeps its earlier value.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
  }

  public static void injectUserRepository(ChatPaginationDataSource instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectChatRepository(ChatPaginationDataSource instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }
}
