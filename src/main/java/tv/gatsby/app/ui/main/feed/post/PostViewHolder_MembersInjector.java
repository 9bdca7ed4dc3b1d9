/*
 * Injects two fields into an existing PostViewHolder, first the post download repository and then
 * simplePreferences. Both providers are kept from construction, and each injectMembers call reads
 * them again before passing the values to the static setters.
 */
package tv.gatsby.app.ui.main.feed.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.PostDownloadRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class PostViewHolder_MembersInjector implements MembersInjector<PostViewHolder> {
  private final Provider<PostDownloadRepository> postDownloadRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  public PostViewHolder_MembersInjector(
      Provider<PostDownloadRepository> postDownloadRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.postDownloadRepositoryProvider = postDownloadRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<PostViewHolder> create(
      Provider<PostDownloadRepository> postDownloadRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new PostViewHolder_MembersInjector(postDownloadRepositoryProvider, simplePreferencesProvider);
  }

  @Override
  public void injectMembers(PostViewHolder instance) {
    // If this get() throws, neither field changes. If the next one throws, only
    // postDownloadRepository has been replaced.
    injectPostDownloadRepository(instance, postDownloadRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectPostDownloadRepository(PostViewHolder instance,
      PostDownloadRepository postDownloadRepository) {
    instance.postDownloadRepository = postDownloadRepository;
  }

  /**
   * A caller holding a value can use this setter alone. It stores null unchanged and leaves
   * postDownloadRepository untouched.
   */
  public static void injectSimplePreferences(PostViewHolder instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
