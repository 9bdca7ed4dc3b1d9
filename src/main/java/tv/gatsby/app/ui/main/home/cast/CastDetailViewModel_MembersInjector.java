/*
 * Supplies the single functionRepository field of a CastDetailViewModel from a Provider, fetching
 * the value only when injectMembers runs rather than when the injector is created.
 */
package tv.gatsby.app.ui.main.home.cast;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.FunctionRepository;

public final class CastDetailViewModel_MembersInjector implements MembersInjector<CastDetailViewModel> {
  private final Provider<FunctionRepository> functionRepositoryProvider;

  public CastDetailViewModel_MembersInjector(
      Provider<FunctionRepository> functionRepositoryProvider) {
    this.functionRepositoryProvider = functionRepositoryProvider;
  }

  public static MembersInjector<CastDetailViewModel> create(
      Provider<FunctionRepository> functionRepositoryProvider) {
    return new CastDetailViewModel_MembersInjector(functionRepositoryProvider);
  }

  @Override
  public void injectMembers(CastDetailViewModel instance) {
    // One get() per call, so each injection takes whatever the provider returns at that moment.
    injectFunctionRepository(instance, functionRepositoryProvider.get());
  }

  public static void injectFunctionRepository(CastDetailViewModel instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }
}
