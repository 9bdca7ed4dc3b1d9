/*
 * Fills the remoteConfigRepository field of an existing ChatFragment. The constructor or create
 * keeps the provider, and injectMembers reads from it and hands the value to the static setter.
 */
package tv.gatsby.app.ui.main.chat.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.RemoteConfigRepository;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public ChatFragment_MembersInjector(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ChatFragment_MembersInjector(remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the target field cannot be private. A null argument or a null
   * provider result is stored as it is, with no check.
   */
  public static void injectRemoteConfigRepository(ChatFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
