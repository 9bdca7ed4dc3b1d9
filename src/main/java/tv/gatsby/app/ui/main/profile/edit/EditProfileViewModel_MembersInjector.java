/*
 * Supplies five dependencies to an EditProfileViewModel after construction: the user, country,
 * cloud storage and post download repositories, plus a SimplePreferences object. One Provider per
 * dependency is kept from construction. injectMembers draws a value from each Provider in
 * declaration order and passes it to a static setter that assigns the field directly. The setters
 * can also be called one at a time, so a caller can replace a single dependency without touching
 * the others.
 */
package tv.gatsby.app.ui.main.profile.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CloudStorageRepository;
import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.PostDownloadRepository;
import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class EditProfileViewModel_MembersInjector implements MembersInjector<EditProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<CloudStorageRepository> storageRepositoryProvider;

  private final Provider<PostDownloadRepository> postDownloadRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * The parameter order must match create and the field list. All five Providers are stored
   * without checks, so a null Provider fails only once injectMembers calls get on it.
   */
  public EditProfileViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<CloudStorageRepository> storageRepositoryProvider,
      Provider<PostDownloadRepository> postDownloadRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.postDownloadRepositoryProvider = postDownloadRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<EditProfileViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<CloudStorageRepository> storageRepositoryProvider,
      Provider<PostDownloadRepository> postDownloadRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new EditProfileViewModel_MembersInjector(userRepositoryProvider,
        simplePreferencesProvider, storageRepositoryProvider, postDownloadRepositoryProvider,
        countryRepositoryProvider);
  }

  @Override
  public void injectMembers(EditProfileViewModel instance) {
    // The order is user, preferences, storage, post download, country. If, for example, the third
    // get throws, the user repository and preferences are set, while storage, post download and
    // country keep their prior values.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectStorageRepository(instance, storageRepositoryProvider.get());
    injectPostDownloadRepository(instance, postDownloadRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectUserRepository(EditProfileViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSimplePreferences(EditProfileViewModel instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectStorageRepository(EditProfileViewModel instance,
      CloudStorageRepository storageRepository) {
    // The field name storageRepository differs from its CloudStorageRepository type; a rename on
    // either side must be mirrored here.
    instance.storageRepository = storageRepository;
  }

  public static void injectPostDownloadRepository(EditProfileViewModel instance,
      PostDownloadRepository postDownloadRepository) {
    instance.postDownloadRepository = postDownloadRepository;
  }

  public static void injectCountryRepository(EditProfileViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
