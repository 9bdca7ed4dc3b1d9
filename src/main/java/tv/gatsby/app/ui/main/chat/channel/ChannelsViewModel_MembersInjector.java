/*
 * Gives an existing ChannelsViewModel its chat, user and function repositories. The three
 * Providers are stored at construction and resolved in injectMembers, which passes each value to a
 * static setter that assigns one field directly; those setters can also be called alone.
 */
package tv.gatsby.app.ui.main.chat.channel;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ChannelsViewModel_MembersInjector implements MembersInjector<ChannelsViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FunctionRepository> functionRepositoryProvider;

  /**
   * Parameter order matches the order in which injectMembers later assigns the fields: chat, then
   * user, then function.
   */
  public ChannelsViewModel_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.functionRepositoryProvider = functionRepositoryProvider;
  }

  public static MembersInjector<ChannelsViewModel> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider) {
    return new ChannelsViewModel_MembersInjector(
        chatRepositoryProvider,
        userRepositoryProvider,
        functionRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelsViewModel instance) {
    // Sequential assignment means a failure in one provider leaves the earlier repositories set
    // and the later ones unchanged.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFunctionRepository(instance, functionRepositoryProvider.get());
  }

  public static void injectChatRepository(ChannelsViewModel instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectUserRepository(ChannelsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Overwrites any function repository already present; the other two fields are not affected.
   */
  public static void injectFunctionRepository(ChannelsViewModel instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }
}
