/*
 * Sets the userRepository field on an existing ChannelsAdapter, resolving it from the stored
 * Provider in injectMembers or taking it directly through the static setter.
 */
package tv.gatsby.app.ui.main.chat.channel;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class ChannelsAdapter_MembersInjector implements MembersInjector<ChannelsAdapter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChannelsAdapter_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChannelsAdapter> create(Provider<UserRepository> userRepositoryProvider) {
    return new ChannelsAdapter_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelsAdapter instance) {
    // Resolution happens per injection call, so an adapter created later receives whatever the
    // provider returns at that moment.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ChannelsAdapter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
