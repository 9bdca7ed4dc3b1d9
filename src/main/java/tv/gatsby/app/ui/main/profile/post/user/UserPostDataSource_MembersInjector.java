/*
 * Fills five repository fields of a UserPostDataSource. The injector keeps a provider each for the
 * user, post, like, media and post download repositories. injectMembers asks each provider for a
 * value and writes it through the static setter of the same name. The five calls run in
 * declaration order, with one get() per provider per injection.
 */
package tv.gatsby.app.ui.main.profile.post.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.PostDownloadRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;

public final class UserPostDataSource_MembersInjector implements MembersInjector<UserPostDataSource> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<PostDownloadRepository> postDownloadRepositoryProvider;

  /**
   * All five parameters must be given in exactly this order; create forwards them unchanged, so it
   * takes the same order.
   */
  public UserPostDataSource_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PostDownloadRepository> postDownloadRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.postDownloadRepositoryProvider = postDownloadRepositoryProvider;
  }

  public static MembersInjector<UserPostDataSource> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PostDownloadRepository> postDownloadRepositoryProvider) {
    return new UserPostDataSource_MembersInjector(userRepositoryProvider, postRepositoryProvider, likeRepositoryProvider, mediaRepositoryProvider, postDownloadRepositoryProvider);
  }

  @Override
  public void injectMembers(UserPostDataSource instance) {
    // Calling injectMembers on a null instance still invokes userRepositoryProvider.get() before
    // the setter throws NullPointerException, because arguments are evaluated before the call; no
    // later provider is asked.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectLikeRepository(instance, likeRepositoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    // The post download repository is set last, so it is the only field left unset if its provider
    // throws after the other four succeed.
    injectPostDownloadRepository(instance, postDownloadRepositoryProvider.get());
  }

  public static void injectUserRepository(UserPostDataSource instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPostRepository(UserPostDataSource instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectLikeRepository(UserPostDataSource instance,
      LikeRepository likeRepository) {
    instance.likeRepository = likeRepository;
  }

  public static void injectMediaRepository(UserPostDataSource instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  /**
   * Every setter here is a plain field write with no check, so passing null clears the field, and
   * calling it again replaces the earlier repository.
   */
  public static void injectPostDownloadRepository(UserPostDataSource instance,
      PostDownloadRepository postDownloadRepository) {
    instance.postDownloadRepository = postDownloadRepository;
  }
}
