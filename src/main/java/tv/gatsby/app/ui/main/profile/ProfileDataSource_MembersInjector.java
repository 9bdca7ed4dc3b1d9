/*
 * Writes four repository dependencies into a ProfileDataSource that was created without them.
 * Providers for users, posts, likes and media are captured once at construction. Each
 * injectMembers call fetches a value from every Provider and routes it through a static setter
 * that assigns the field directly. Nothing here checks the target's state, so calling
 * injectMembers again simply overwrites all four fields.
 */
package tv.gatsby.app.ui.main.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ProfileDataSource_MembersInjector implements MembersInjector<ProfileDataSource> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  /**
   * The Providers are only stored here; none is asked for a value until injectMembers runs, so a
   * null Provider surfaces as a NullPointerException there rather than at construction.
   */
  public ProfileDataSource_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static MembersInjector<ProfileDataSource> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ProfileDataSource_MembersInjector(userRepositoryProvider, postRepositoryProvider,
        likeRepositoryProvider, mediaRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileDataSource instance) {
    // There is one get per Provider per call, in the order user, post, like, media; a failure
    // partway leaves only the earlier fields assigned.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectLikeRepository(instance, likeRepositoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
  }

  /**
   * Can also be called on its own to replace just this field.
   */
  public static void injectUserRepository(ProfileDataSource instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPostRepository(ProfileDataSource instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectLikeRepository(ProfileDataSource instance,
      LikeRepository likeRepository) {
    instance.likeRepository = likeRepository;
  }

  public static void injectMediaRepository(ProfileDataSource instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }
}
