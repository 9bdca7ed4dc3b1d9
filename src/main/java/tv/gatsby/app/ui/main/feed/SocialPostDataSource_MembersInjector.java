/*
 * Assigns five repository fields on an existing SocialPostDataSource. The constructor or create
 * keeps five providers, and injectMembers asks each one for a value in the order user, post, like,
 * media, post download. Each value goes to the matching public static setter, which writes it
 * straight into the instance field. Nothing is cached here, so calling injectMembers again on the
 * same instance overwrites the fields with whatever the providers return at that time.
 */
package tv.gatsby.app.ui.main.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.PostDownloadRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;

public final class SocialPostDataSource_MembersInjector implements MembersInjector<SocialPostDataSource> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<PostDownloadRepository> postDownloadRepositoryProvider;

  /**
   * Providers are kept as given. A null provider is only noticed later, when injectMembers calls
   * get() on it.
   */
  public SocialPostDataSource_MembersInjector(Provider<UserRepository> userRepositoryProvider,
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

  public static MembersInjector<SocialPostDataSource> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PostDownloadRepository> postDownloadRepositoryProvider) {
    return new SocialPostDataSource_MembersInjector(userRepositoryProvider, postRepositoryProvider, likeRepositoryProvider, mediaRepositoryProvider, postDownloadRepositoryProvider);
  }

  @Override
  public void injectMembers(SocialPostDataSource instance) {
    // Order matters only on failure. An exception from the like provider, for example, leaves user
    // and post set, while like, media and post download keep their previous values.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectLikeRepository(instance, likeRepositoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectPostDownloadRepository(instance, postDownloadRepositoryProvider.get());
  }

  public static void injectUserRepository(SocialPostDataSource instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPostRepository(SocialPostDataSource instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectLikeRepository(SocialPostDataSource instance,
      LikeRepository likeRepository) {
    instance.likeRepository = likeRepository;
  }

  public static void injectMediaRepository(SocialPostDataSource instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  /**
   * Like the other setters, this does no checking, so passing null clears the field. The target
   * field cannot be private, because this class writes to it.
   */
  public static void injectPostDownloadRepository(SocialPostDataSource instance,
      PostDownloadRepository postDownloadRepository) {
    instance.postDownloadRepository = postDownloadRepository;
  }
}
