/*
 * Covers further home and detail journeys: services, watchlist editing, the full watchlist, the
 * rating prompt, trailers, where-to-watch links, region change with feedback, availability alerts,
 * episodes and cast. It reuses HomeJobsTest's launchSignedIn and view helpers, so every test
 * starts from the same seeded user and reads HomeJobsTest.uid afterwards. Tests that need extra
 * data write it to Firestore before launching. Outcomes are checked in two ways: by polling
 * Firestore queries until the app's writes appear, or through the view intents Robolectric records
 * when a link opens.
 */
package tv.gatsby.app.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.find;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.launchSignedIn;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.openFromWatchlist;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.shown;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.texts;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.ui.main.home.medium.MediumDetailFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeMoreJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    /** Taps the view with this id in the list's row at this adapter position, scrolling it into the window first. */
    public static void click(RecyclerView list, int position, int id) throws Exception {
        // Scrolling first lets the row be bound, since findViewHolderForAdapterPosition returns
        // null for an unbound position. The await waits for layout to bind it. If the row itself
        // carries the id, the row is the target, so View.NO_ID taps a row that has no id set.
        list.scrollToPosition(position);
        Host.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View view = row.getId() == id ? row : row.findViewById(id);
        Host.scrollIntoWindow(view);
        Host.tap(view);
    }

    /** The URL of the next link the app opened (an ACTION_VIEW; other started activities, such as permission requests, pass by). */
    static String nextLink(MainActivity main) throws Exception {
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call takes one recorded start off the queue. Starts that are
        // not view intents are therefore dropped, and polling goes on until a view intent comes.
        // The URL returned is that intent's data string.
        Host.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(next[0].getAction()));
        return next[0].getDataString();
    }

    /** Scrolls the detail list until a view with this id (and text) is bound. */
    static View scrollTo(RecyclerView list, int id, String text) throws Exception {
        // Tries positions 0, 1, … in turn and fails with "no such row" once every position has
        // been tried without the view appearing. For a list of 5 items, positions 0 to 4 are
        // scrolled to, and at i == 5 the assertion fails.
        for (int i = 0; find(list, id, text) == null; i++) {
            assertTrue("no such row", i < list.getAdapter().getItemCount());
            list.scrollToPosition(i);
            Host.await(() -> true);
        }
        return find(list, id, text);
    }

    @Test
    public void addServicesThenOpenOneFromHome() throws Exception {
        MainActivity main = launchSignedIn();
        Host.await(() -> shown(main) instanceof HomeFragment);
        RecyclerView bar = main.findViewById(R.id.servicesRecyclerView);
        Host.await(() -> bar.getAdapter().getItemCount() == 1);
        // Only the add tile is there: it opens the services sheet
        click(bar, 0, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.edit.services.EditServicesDialogFragment);
        View sheet = shown(main).requireView();
        RecyclerView providers = sheet.findViewById(R.id.servicesRecyclerView);
        List<?>[] shownProviders = new List<?>[1];
        // The adapter's list is captured inside the lambda, so the search below can read it once
        // the sheet lists four providers.
        Host.await(() -> (shownProviders[0] = ((tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter<?>) providers.getAdapter()).getList()).size() == 4);
        View done = sheet.findViewById(R.id.doneButton);
        int netflix = 0;
        while (!"netflix".equals(((tv.gatsby.app.model.Provider) shownProviders[0].get(netflix)).getUid())) netflix++;
        // View.NO_ID makes click tap the provider's whole row.
        click(providers, netflix, View.NO_ID);
        Host.await(done::isEnabled);
        done.performClick();
        // The bar grows from one item to two once the choice is saved, and position 0 then holds
        // the service logo tapped below.
        Host.await(() -> bar.getAdapter().getItemCount() == 2);
        Host.await(() -> {
            // The stored field is compared through its toString, so the check passes for any
            // stored form whose text includes the provider uid.
            Object saved = db().collection("users").document(HomeJobsTest.uid).get().getResult().getData().get("favoriteProviders");
            return saved != null && saved.toString().contains("netflix");
        });
        click(bar, 0, R.id.serviceImageView);
        assertEquals("https://www.netflix.com", nextLink(main));
    }

    /** The home strip of the user's watchlist. */
    static RecyclerView watchStrip(View root) throws Exception {
        Host.await(() -> texts(root).contains("My watch list"));
        return strip(root);
    }

    static RecyclerView strip(View root) {
        // Unlike watchStrip, this does not wait for the heading. If the heading is absent, the
        // outer find returns null and the inner call has no root.
        return (RecyclerView) find(find(root, R.id.homeRecyclerView, "My watch list"), R.id.recyclerView, "");
    }

    /** The list row that holds this view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Climbs parents until the next one up is a RecyclerView, so the view returned is the
        // whole row. The starting view must sit inside a RecyclerView.
        return view;
    }

    @Test
    public void editWatchlistFromHome() throws Exception {
        MainActivity main = launchSignedIn();
        View root = main.getWindow().getDecorView();
        // The add tile, the two titles of the list, the more tile
        Host.await(() -> texts(root).contains("My watch list") && strip(root).getAdapter().getItemCount() == 4);
        RecyclerView strip = watchStrip(root);
        // Position 0 of the strip is the add tile, which opens the watchlist editor.
        click(strip, 0, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.edit.watches.EditWatchesFragment);
        View edit = shown(main).requireView();
        RecyclerView picked = edit.findViewById(R.id.selectedMediaRecyclerView);
        // Three items: the two seeded titles plus the more tile.
        Host.await(() -> picked.getAdapter().getItemCount() == 3);
        // scrollTo returns the title text, and row climbs from it to the row that holds the delete
        // button.
        row(scrollTo(picked, R.id.titleTextView, "Night Market")).findViewById(R.id.deleteButton).performClick();
        Host.await(() -> HomeJobsTest.entries("watchlists", "s-night-market") == 0);
        ((androidx.appcompat.widget.SearchView) edit.findViewById(R.id.searchView)).setQuery("Harbor", false);
        RecyclerView results = edit.findViewById(R.id.mediaRecyclerView);
        Host.await(() -> find(results, R.id.titleTextView, "Harbor Lights") != null);
        // Tapping a search result row adds that title to the watchlist, and the count of one
        // confirms the write.
        row(find(results, R.id.titleTextView, "Harbor Lights")).performClick();
        Host.await(() -> HomeJobsTest.entries("watchlists", "m-harbor-lights") == 1);
        // If the added title never shows among the picked items, scrollTo's assertion fails.
        scrollTo(picked, R.id.titleTextView, "Harbor Lights");
        // Back home, the strip shows the edited list
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.await(() -> shown(main) instanceof HomeFragment);
        // Harbor Lights and Quiet Orbit between the two tiles
        Host.await(() -> texts(root).contains("My watch list") && strip(root).getAdapter().getItemCount() == 4);
        // The strip still has four items, so the added title must have taken a place in it.
        scrollTo(strip(root), R.id.titleTextView, "Harbor Lights");
    }

    /** J17: a title removed from the watchlist stays removed when the more tile opens the search and the user comes back. */
    @Test
    public void editedWatchlistOutlivesTheSearch() throws Exception {
        MainActivity main = launchSignedIn();
        View root = main.getWindow().getDecorView();
        Host.await(() -> texts(root).contains("My watch list") && strip(root).getAdapter().getItemCount() == 4);
        click(watchStrip(root), 0, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.edit.watches.EditWatchesFragment);
        RecyclerView picked = shown(main).requireView().findViewById(R.id.selectedMediaRecyclerView);
        Host.await(() -> picked.getAdapter().getItemCount() == 3);
        Host.tap(row(scrollTo(picked, R.id.titleTextView, "Night Market")).findViewById(R.id.deleteButton));
        // Quiet Orbit and the more tile
        Host.await(() -> picked.getAdapter().getItemCount() == 2);
        // Position 1 is the last of the two remaining items, the more tile.
        click(picked, 1, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.search.media.EditProfileSearchMediaFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.edit.watches.EditWatchesFragment);
        RecyclerView again = shown(main).requireView().findViewById(R.id.selectedMediaRecyclerView);
        // Waits for the rebuilt editor list to fill, then requires exactly two items with the
        // removed title absent.
        Host.await(() -> again.getAdapter().getItemCount() > 0);
        assertEquals(2, again.getAdapter().getItemCount());
        assertFalse(texts(again).contains("Night Market"));
    }

    @Test
    public void seeTheFullWatchlist() throws Exception {
        MainActivity main = launchSignedIn();
        View root = main.getWindow().getDecorView();
        Host.await(() -> texts(root).contains("My watch list") && strip(root).getAdapter().getItemCount() == 4);
        RecyclerView strip = watchStrip(root);
        // The last adapter position, here 3 of positions 0 to 3, is the more tile.
        click(strip, strip.getAdapter().getItemCount() - 1, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.search.media.EditProfileSearchMediaFragment);
        View list = shown(main).requireView();
        RecyclerView media = list.findViewById(R.id.mediaRecyclerView);
        // The two titles of the list, no other
        Host.await(() -> media.getAdapter().getItemCount() == 2 && texts(media).contains("Quiet Orbit"));
        scrollTo(media, R.id.titleTextView, "Night Market");
        // Both titles must bind in the full list before the tap on one of them opens its detail.
        row(scrollTo(media, R.id.titleTextView, "Quiet Orbit")).performClick();
        Host.await(() -> shown(main) instanceof MediumDetailFragment);
        Host.await(() -> texts(shown(main).requireView()).contains("Quiet Orbit"));
    }

    @Test
    public void ratePromptOnTheFifthLaunch() throws Exception {
        // Four launches so far: this one is the fifth
        tv.gatsby.app.App.instance.appComponent.provideSimplePreferences().putValue("app_open_count", 4);
        MainActivity main = launchSignedIn();
        // The await passes once the app shows any alert dialog, and the latest one is taken as the
        // prompt.
        Host.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Refusing through the negative button leads to the feedback form.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.feedback.SendFeedbackFragment);
    }

    /** Opens a title of the watchlist and scrolls its detail to the view with this id. */
    static View detailRow(MainActivity main, String title, int id) throws Exception {
        MediumDetailFragment detail = openFromWatchlist(main, title);
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        // The empty text matches any view with the id, so the first bound view carrying it is
        // returned.
        return scrollTo(list, id, "");
    }

    @Test
    public void playTheTrailer() throws Exception {
        // Before launch, the medium's document is given a trailer id and two links of different
        // definitions.
        db().collection("media").document("m-quiet-orbit").update(Map.of(
            "trailer", Map.of("videoId", "qo-1"),
            "trailerVideoLinks", List.of(
                Map.of("definition", "SD", "mimeType", "video/mp4", "url", "https://videos.example/qo-sd.mp4"),
                Map.of("definition", "MOBILE", "mimeType", "video/mp4", "url", "https://videos.example/qo-mobile.mp4"))));
        MainActivity main = launchSignedIn();
        View trailer = detailRow(main, "Quiet Orbit", R.id.trailerLayout);
        Host.await(() -> true);
        trailer.performClick();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.home.medium.VideoPlayerFragment);
        com.google.android.exoplayer2.ui.PlayerView player = shown(main).requireView().findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The lightest of the trailer's links plays
        assertEquals("https://videos.example/qo-mobile.mp4",
            player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void openAWhereToWatchSource() throws Exception {
        // Adds one source document with its web link. Tapping the where-to-watch logo must open
        // exactly that link.
        db().collection("media").document("m-quiet-orbit").collection("sources").document("hulu")
            .set(Map.of("webLink", "https://www.hulu.com/movie/quiet-orbit"));
        MainActivity main = launchSignedIn();
        detailRow(main, "Quiet Orbit", R.id.serviceImageView).performClick();
        assertEquals("https://www.hulu.com/movie/quiet-orbit", nextLink(main));
    }

    @Test
    public void changeRegionThenReportTheMissingSource() throws Exception {
        MainActivity main = launchSignedIn();
        MediumDetailFragment detail = openFromWatchlist(main, "Quiet Orbit");
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        scrollTo(list, R.id.serviceImageView, "");
        // Climbs from the logo to the detail list's direct child, the where-to-watch section,
        // which also holds the region's flag.
        View section = find(list, R.id.serviceImageView, "");
        while (section.getParent() != list) section = (View) section.getParent();
        // The region's flag opens the same sheet as the Edit button
        Host.tap(section.findViewById(R.id.countryLayout));
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.edit.countries.SelectCountryDialogFragment);
        View sheet = shown(main).requireView();
        Host.await(() -> texts(sheet).contains("United Kingdom"));
        RecyclerView countries = sheet.findViewById(R.id.countriesRecyclerView);
        row(find(countries, R.id.countryNameTextView, "United Kingdom")).performClick();
        // The pick is confirmed through the stored profile, whose locale must move from us to gb.
        Host.await(() -> "gb".equals(db().collection("users").document(HomeJobsTest.uid).get().getResult().getData().get("locale")));
        ((androidx.fragment.app.DialogFragment) shown(main)).dismiss();
        Host.await(() -> shown(main) instanceof MediumDetailFragment);
        // Nothing streams it in the UK: the empty state links to a report
        android.widget.TextView empty = (android.widget.TextView) scrollTo(list, R.id.descTextView, "");
        assertEquals(null, find(list, R.id.serviceImageView, ""));
        android.text.Spanned text = (android.text.Spanned) empty.getText();
        // Calls the first clickable span directly, as a tap on its linked words would.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(empty);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.feedback.SendFeedbackFragment);
        View form = shown(main).requireView();
        ((android.widget.EditText) form.findViewById(R.id.emailEditText)).setText("dana@example.com");
        ((android.widget.EditText) form.findViewById(R.id.feedbackEditText)).setText("Quiet Orbit streams on BBC iPlayer in the UK");
        // Send is a menu item, so it is clicked through the activity's shadow.
        shadowOf(main).clickMenuItem(R.id.action_send);
        // Passes when any stored feedback contains the typed phrase. String.valueOf turns a
        // missing field into "null" instead of failing.
        Host.await(() -> db().collection("feedbacks").get().getResult().getDocuments().stream()
            .anyMatch(d -> String.valueOf(d.getData().get("feedback")).contains("BBC iPlayer")));
    }

    @Test
    public void setAndRemoveAnAvailabilityAlert() throws Exception {
        MainActivity main = launchSignedIn();
        View alert = detailRow(main, "Night Market", R.id.alertSwitch);
        alert.performClick();
        // Counts by medium id across the whole alerts collection.
        Host.await(() -> alerts() == 1);
        Map<String, Object> saved = db().collection("alerts").get().getResult().getDocuments().get(0).getData();
        assertEquals(HomeJobsTest.uid, saved.get("userId"));
        // The region written with the alert is the profile's seeded locale.
        assertEquals("us", saved.get("region"));
        assertTrue(((android.widget.Checkable) alert).isChecked());
        // the written alert's id reaches the screen a moment after the write; a tap before that removes nothing
        tv.gatsby.app.ui.main.home.medium.MediumDetailViewModel model = new androidx.lifecycle.ViewModelProvider(shown(main))
            .get(tv.gatsby.app.ui.main.home.medium.MediumDetailViewModel.class);
        // The provider is scoped to the shown fragment, so it returns that fragment's own view
        // model. The test then waits until the alert held there has its stored uid.
        Host.await(() -> model.getAlert() != null && model.getAlert().getUid() != null);
        alert.performClick();
        Host.await(() -> alerts() == 0);
    }

    /**
     * Counts alerts for the show across every user, not only the signed-in one.
     */
    static int alerts() {
        return db().collection("alerts").whereEqualTo("mediumId", "s-night-market").get().getResult().getDocuments().size();
    }

    @Test
    public void episodeDetailAndWhereToWatchIt() throws Exception {
        // The source is stored under episode e1 of the show, not under the show, so only the
        // episode detail can offer it.
        db().collection("media").document("s-night-market").collection("episodes").document("e1").collection("sources")
            .document("netflix").set(Map.of("webLink", "https://www.netflix.com/watch/nm-e1"));
        MainActivity main = launchSignedIn();
        MediumDetailFragment detail = openFromWatchlist(main, "Night Market");
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        // Tapping the episode's row in the show's detail opens that episode's own detail screen.
        row(scrollTo(list, R.id.titleTextView, "The Dumpling Stand")).performClick();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.home.episode.EpisodeDetailFragment);
        RecyclerView episodeList = shown(main).requireView().findViewById(R.id.detailRecyclerView);
        Host.await(() -> texts(episodeList).contains("The Dumpling Stand"));
        scrollTo(episodeList, R.id.serviceImageView, "").performClick();
        assertEquals("https://www.netflix.com/watch/nm-e1", nextLink(main));
    }

    @Test
    public void castMemberAndTheirTitles() throws Exception {
        // A cast member with four external account ids. The medium is then flagged with
        // hasCreditsInfo before launch.
        db().collection("media").document("m-quiet-orbit").collection("casts").document("c1")
            .set(Map.of("name", "Ava Lind", "order", 1, "biography", "Stage actor turned screen lead.", "externalIDs",
                Map.of("twitter_id", "avalind", "instagram_id", "ava.lind", "facebook_id", "ava.lind.fb", "imdb_id", "nm0000001")));
        db().collection("media").document("m-quiet-orbit").update("hasCreditsInfo", true);
        MainActivity main = launchSignedIn();
        MediumDetailFragment detail = openFromWatchlist(main, "Quiet Orbit");
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        View cast = scrollTo(list, R.id.nameTextView, "Ava Lind");
        // the row's Instagram and Twitter links show, and a tap on Twitter opens the account
        View twitter = row(cast).findViewById(R.id.twitterButton);
        assertTrue(twitter.isShown() && twitter.getHeight() > 0);
        assertTrue(((ImageView) row(cast).findViewById(R.id.instagramImageView)).getDrawable() != null);
        twitter.performClick();
        // The link uses the twitter scheme built from the stored twitter_id, not a web address.
        assertEquals("twitter://user?screen_name=avalind", nextLink(main));
        row(cast).performClick();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.home.cast.CastDetailFragment);
        RecyclerView castList = shown(main).requireView().findViewById(R.id.castRecyclerView);
        // Overview, the titles they appear in, biography
        Host.await(() -> castList.getAdapter().getItemCount() == 3 && castList.findViewById(R.id.imdbImageView) != null);
        // The overview's four account links each show a mark
        for (int id : new int[] {R.id.instagramImageView, R.id.twitterImageView, R.id.facebookImageView, R.id.imdbImageView}) {
            ImageView link = castList.findViewById(id);
            assertTrue(link.isShown() && link.getHeight() > 0 && link.getDrawable() != null);
        }
        // Newest first: Quiet Orbit, then Harbor Lights
        RecyclerView appearsIn = (RecyclerView) find(scrollTo(castList, R.id.recyclerView, "Quiet Orbit"), R.id.recyclerView, "");
        // Position 1 of the appearances list is scrolled into view so the second title can bind.
        appearsIn.scrollToPosition(1);
        Host.await(() -> find(appearsIn, R.id.titleTextView, "Harbor Lights") != null);
        View harbor = row(find(appearsIn, R.id.titleTextView, "Harbor Lights")).findViewById(R.id.containerLayout);
        Host.scrollIntoWindow(harbor);
        Host.tap(harbor);
        // The shown fragment must be a new detail screen, not the first one that is still held in
        // detail.
        Host.await(() -> shown(main) instanceof MediumDetailFragment && shown(main) != detail);
        Host.await(() -> texts(shown(main).requireView()).contains("Harbor Lights"));
    }
}
