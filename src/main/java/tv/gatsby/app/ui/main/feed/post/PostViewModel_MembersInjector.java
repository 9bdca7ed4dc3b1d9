/*
 * Assigns four repository fields of an existing PostViewModel from providers captured by the
 * constructor or by create. injectMembers reads the user, post, like and function providers in
 * that order. It forwards each result to the public static setter for that field, and each setter
 * can also be called alone with a ready value.
 */
package tv.gatsby.app.ui.main.feed.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;

public final class PostViewModel_MembersInjector implements MembersInjector<PostViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<FunctionRepository> functionRepositoryProvider;

  /**
   * Each argument maps to one final field. Because every provider has a distinct type, passing
   * them in the wrong order fails to compile instead of mixing them up.
   */
  public PostViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.functionRepositoryProvider = functionRepositoryProvider;
  }

  public static MembersInjector<PostViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider) {
    return new PostViewModel_MembersInjector(userRepositoryProvider, postRepositoryProvider, likeRepositoryProvider, functionRepositoryProvider);
  }

  @Override
  public void injectMembers(PostViewModel instance) {
    // Each value is fetched just before its write. So an exception from the third provider, for
    // example, leaves user and post set and like and function unchanged.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectLikeRepository(instance, likeRepositoryProvider.get());
    injectFunctionRepository(instance, functionRepositoryProvider.get());
  }

  public static void injectUserRepository(PostViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPostRepository(PostViewModel instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectLikeRepository(PostViewModel instance,
      LikeRepository likeRepository) {
    instance.likeRepository = likeRepository;
  }

  /**
   * Stores the argument as it is, including null.
   */
  public static void injectFunctionRepository(PostViewModel instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }
}
