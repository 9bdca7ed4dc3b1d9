/*
 * Wires the user, remote config and post repositories into an AddPostViewModel. The constructor
 * and the equivalent static create capture three providers. injectMembers draws one value from
 * each, in user, remote config, post order, and passes it to a static setter that assigns the
 * matching field on the instance. The setters take a ready repository rather than a provider, so
 * code that already holds one can fill a single field.
 */
package tv.gatsby.app.ui.main.profile.post.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.RemoteConfigRepository;
import tv.gatsby.app.repository.UserRepository;

public final class AddPostViewModel_MembersInjector implements MembersInjector<AddPostViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public AddPostViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  public static MembersInjector<AddPostViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new AddPostViewModel_MembersInjector(userRepositoryProvider, remoteConfigRepositoryProvider, postRepositoryProvider);
  }

  @Override
  public void injectMembers(AddPostViewModel instance) {
    // A failing get() stops the sequence, so a throw from remoteConfigRepositoryProvider leaves
    // userRepository set while remoteConfigRepository and postRepository keep their prior values.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
  }

  public static void injectUserRepository(AddPostViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRemoteConfigRepository(AddPostViewModel instance,
      RemoteConfigRepository remoteConfigRepository) {
    // There is no null check: whatever value the caller passes, null included, is stored as is.
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectPostRepository(AddPostViewModel instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }
}
