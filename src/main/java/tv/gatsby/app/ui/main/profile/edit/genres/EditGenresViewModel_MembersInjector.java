/*
 * Sets the single GeneralRepository field of an EditGenresViewModel from a Provider held since
 * construction; create and the public constructor build identical injectors.
 */
package tv.gatsby.app.ui.main.profile.edit.genres;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.GeneralRepository;

public final class EditGenresViewModel_MembersInjector implements MembersInjector<EditGenresViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public EditGenresViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<EditGenresViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new EditGenresViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(EditGenresViewModel instance) {
    // A null instance still triggers the provider's get() before the assignment in the static
    // setter throws NullPointerException.
    injectGeneralRepository(instance, generalRepositoryProvider.get());
  }

  /**
   * Public and static so a caller that already holds a repository can set the field without a
   * provider.
   */
  public static void injectGeneralRepository(EditGenresViewModel instance,
      GeneralRepository generalRepository) {
    instance.generalRepository = generalRepository;
  }
}
