/*
 * Supplies the three repository fields of a MediumReviewsViewModel after the object has been
 * built. The constructor keeps one Provider per field. injectMembers takes a value from each
 * Provider and passes it to the matching static setter, which assigns the field directly, so each
 * field needs package or wider access.
 */
package tv.gatsby.app.ui.main.home.medium.review;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.UserRepository;

public final class MediumReviewsViewModel_MembersInjector implements MembersInjector<MediumReviewsViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MediumReviewsViewModel_MembersInjector(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MediumReviewsViewModel> create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MediumReviewsViewModel_MembersInjector(mediaRepositoryProvider,
        likeRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MediumReviewsViewModel instance) {
    // Fields are filled in the order media, like, then user; if a get call throws, the fields
    // before it stay set and the rest keep their previous values.
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectLikeRepository(instance, likeRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can set this one field alone, with no
   * Provider involved.
   */
  public static void injectMediaRepository(MediumReviewsViewModel instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectLikeRepository(MediumReviewsViewModel instance,
      LikeRepository likeRepository) {
    instance.likeRepository = likeRepository;
  }

  public static void injectUserRepository(MediumReviewsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
