/*
 * Sets the userRepository field of an existing ChatAdapter through Dagger's MembersInjector
 * interface. The provider is stored once and is read again on each injectMembers call.
 */
package tv.gatsby.app.ui.main.chat.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class ChatAdapter_MembersInjector implements MembersInjector<ChatAdapter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChatAdapter_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChatAdapter> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ChatAdapter_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatAdapter instance) {
    // get() runs on every injection, so whether adapters share one repository depends on how the
    // provider is bound.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ChatAdapter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
