/*
 * Injects five repositories into a UserPostViewModel. The user, post, like and function
 * repositories are written through the static setters of PostViewModel_MembersInjector, which Java
 * allows only if UserPostViewModel is assignable to the instance type those setters take. Only the
 * post download repository has its own setter here. The providers are captured by the constructor
 * or by create, and injectMembers reads each one once per call.
 */
package tv.gatsby.app.ui.main.profile.post.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.PostDownloadRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.ui.main.feed.post.PostViewModel_MembersInjector;

public final class UserPostViewModel_MembersInjector implements MembersInjector<UserPostViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<FunctionRepository> functionRepositoryProvider;

  private final Provider<PostDownloadRepository> postDownloadRepositoryProvider;

  public UserPostViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<PostDownloadRepository> postDownloadRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.functionRepositoryProvider = functionRepositoryProvider;
    this.postDownloadRepositoryProvider = postDownloadRepositoryProvider;
  }

  public static MembersInjector<UserPostViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<PostDownloadRepository> postDownloadRepositoryProvider) {
    return new UserPostViewModel_MembersInjector(userRepositoryProvider, postRepositoryProvider, likeRepositoryProvider, functionRepositoryProvider, postDownloadRepositoryProvider);
  }

  @Override
  public void injectMembers(UserPostViewModel instance) {
    // Because the other injector's setters are reused, those four fields are assigned in
    // PostViewModel_MembersInjector, and any change to those setters applies to this view model
    // too.
    PostViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    PostViewModel_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    PostViewModel_MembersInjector.injectLikeRepository(instance, likeRepositoryProvider.get());
    PostViewModel_MembersInjector.injectFunctionRepository(instance, functionRepositoryProvider.get());
    // This field is set last and only by this class, so it keeps its prior value if any of the
    // four earlier provider calls throws.
    injectPostDownloadRepository(instance, postDownloadRepositoryProvider.get());
  }

  /**
   * Public and static so a caller can replace the post download repository on one view model
   * without touching the other four fields.
   */
  public static void injectPostDownloadRepository(UserPostViewModel instance,
      PostDownloadRepository postDownloadRepository) {
    instance.postDownloadRepository = postDownloadRepository;
  }
}
