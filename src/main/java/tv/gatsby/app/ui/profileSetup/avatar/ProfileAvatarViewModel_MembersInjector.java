/*
 * Fills the two repository fields of a ProfileAvatarViewModel from providers held since
 * construction. Each injectMembers call asks both providers again, the user repository first and
 * then storage, and writes the results straight into the view model's fields.
 */
package tv.gatsby.app.ui.profileSetup.avatar;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CloudStorageRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ProfileAvatarViewModel_MembersInjector implements MembersInjector<ProfileAvatarViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CloudStorageRepository> storageRepositoryProvider;

  public ProfileAvatarViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CloudStorageRepository> storageRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  /**
   * Works the same as calling the constructor. It stores the providers without checking them, so a
   * null provider fails only later, when injectMembers calls get on it.
   */
  public static MembersInjector<ProfileAvatarViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudStorageRepository> storageRepositoryProvider) {
    return new ProfileAvatarViewModel_MembersInjector(userRepositoryProvider, storageRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileAvatarViewModel instance) {
    // The order matters on failure: if the storage provider throws, userRepository has already
    // been written.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectStorageRepository(instance, storageRepositoryProvider.get());
  }

  public static void injectUserRepository(ProfileAvatarViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectStorageRepository(ProfileAvatarViewModel instance,
      CloudStorageRepository storageRepository) {
    instance.storageRepository = storageRepository;
  }
}
