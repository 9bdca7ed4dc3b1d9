/*
 * Fills a BrowseAvatarViewModel with a UserRepository and a CloudStorageRepository. injectMembers
 * takes a value from each stored Provider and hands it to a static setter that writes the matching
 * field directly.
 */
package tv.gatsby.app.ui.main.profile.avatar;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CloudStorageRepository;
import tv.gatsby.app.repository.UserRepository;

public final class BrowseAvatarViewModel_MembersInjector implements MembersInjector<BrowseAvatarViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Feeds the target field named storageRepository, not cloudStorageRepository, even though the
   * type is CloudStorageRepository.
   */
  private final Provider<CloudStorageRepository> storageRepositoryProvider;

  public BrowseAvatarViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CloudStorageRepository> storageRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  public static MembersInjector<BrowseAvatarViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudStorageRepository> storageRepositoryProvider) {
    return new BrowseAvatarViewModel_MembersInjector(userRepositoryProvider,
        storageRepositoryProvider);
  }

  @Override
  public void injectMembers(BrowseAvatarViewModel instance) {
    // The user repository is set first; if the storage Provider then throws, the view model keeps
    // the new user repository but gets no new storage repository.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectStorageRepository(instance, storageRepositoryProvider.get());
  }

  public static void injectUserRepository(BrowseAvatarViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectStorageRepository(BrowseAvatarViewModel instance,
      CloudStorageRepository storageRepository) {
    instance.storageRepository = storageRepository;
  }
}
