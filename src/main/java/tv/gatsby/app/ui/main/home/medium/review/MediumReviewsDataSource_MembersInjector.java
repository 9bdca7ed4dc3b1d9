/*
 * Sets the mediaRepository field on a MediumReviewsDataSource that already exists. injectMembers
 * asks the stored Provider for a MediaRepository and hands it to the static setter, which writes
 * the field directly.
 */
package tv.gatsby.app.ui.main.home.medium.review;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.MediaRepository;

public final class MediumReviewsDataSource_MembersInjector implements MembersInjector<MediumReviewsDataSource> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MediumReviewsDataSource_MembersInjector(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static MembersInjector<MediumReviewsDataSource> create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new MediumReviewsDataSource_MembersInjector(mediaRepositoryProvider);
  }

  @Override
  public void injectMembers(MediumReviewsDataSource instance) {
    injectMediaRepository(instance, mediaRepositoryProvider.get());
  }

  public static void injectMediaRepository(MediumReviewsDataSource instance,
      MediaRepository mediaRepository) {
    // This class assigns the field directly, so the field must not be private; there is no null
    // check, so a null repository is stored as given.
    instance.mediaRepository = mediaRepository;
  }
}
