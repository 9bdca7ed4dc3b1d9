/*
 * Fills the user, friend and post repository fields of a ProfileViewModel instance. Each field has
 * its own Provider, held from construction. injectMembers takes one value from each Provider and
 * passes it to a static setter that assigns the field, so that field cannot be private on
 * ProfileViewModel.
 */
package tv.gatsby.app.ui.main.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.FriendRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ProfileViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * Works the same as the public constructor, but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProfileViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ProfileViewModel_MembersInjector(userRepositoryProvider, friendRepositoryProvider,
        postRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // The order follows the field declarations: user, friend, post; an exception from a get stops
    // the sequence with only the earlier fields written.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFriendRepository(instance, friendRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
  }

  public static void injectUserRepository(ProfileViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFriendRepository(ProfileViewModel instance,
      FriendRepository friendRepository) {
    // Stores the argument as given, including null.
    instance.friendRepository = friendRepository;
  }

  public static void injectPostRepository(ProfileViewModel instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }
}
