/*
 * Supplies six repository fields of an existing ChatViewModel by field assignment instead of
 * through a constructor. The six providers are captured once, by the constructor or by create, and
 * stay final. Each injectMembers call asks every provider for a value and passes it to the
 * matching static setter in a fixed order: user, chat, function, media, post, friend. The setters
 * are public and static, so a caller holding a ready repository can set that one field alone.
 */
package tv.gatsby.app.ui.main.chat.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.FriendRepository;
import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  /**
   * Holding providers instead of values means each repository is obtained only when injectMembers
   * runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<FunctionRepository> functionRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  public ChatViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.functionRepositoryProvider = functionRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new ChatViewModel_MembersInjector(userRepositoryProvider, chatRepositoryProvider, functionRepositoryProvider, mediaRepositoryProvider, postRepositoryProvider, friendRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    // Each get() runs just before its assignment, so a failure part way leaves earlier fields set
    // and later ones unchanged. For example, if the media provider throws, user, chat and function
    // are set, while media, post and friend are not.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectFunctionRepository(instance, functionRepositoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectFriendRepository(instance, friendRepositoryProvider.get());
  }

  /**
   * Stores the value as given, with no null check. The field must be visible from this package, so
   * it cannot be private.
   */
  public static void injectUserRepository(ChatViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectChatRepository(ChatViewModel instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectFunctionRepository(ChatViewModel instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }

  public static void injectMediaRepository(ChatViewModel instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectPostRepository(ChatViewModel instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectFriendRepository(ChatViewModel instance,
      FriendRepository friendRepository) {
    instance.friendRepository = friendRepository;
  }
}
