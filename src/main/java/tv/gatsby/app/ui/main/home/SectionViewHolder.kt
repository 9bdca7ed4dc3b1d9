/*
 * Binds one section row by owning a nested RecyclerView and, on each bind, choosing a layout
 * manager, an adapter and item spacing from the SectionData's type. The section's untyped data is
 * cast or filtered into the element type that adapter expects. Clicks from every inner adapter
 * return through two shared listeners, which read the currently bound sectionData to tag the click
 * with its SectionType before forwarding it to the OnSectionItemListener. The same nested
 * RecyclerView is reused across binds, so the decoration, the remembered scroll position and the
 * change-animation flag set by one bind carry into the next. Clicks carry no type until bind has
 * stored a SectionData.
 */
package tv.gatsby.app.ui.main.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiSectionItemBinding
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.LogInMethod
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MonetizationType
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.Source
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.base.adapter.ScrollStateHolder
import tv.gatsby.app.ui.main.home.medium.MediumDetailCastAdapter
import tv.gatsby.app.ui.main.home.medium.MediumDetailEpisodeListAdapter
import tv.gatsby.app.ui.main.home.medium.MediumDetailWatchedFriendsAdapter
import tv.gatsby.app.ui.main.home.medium.MediumDetailWhereToWatchAdapter
import tv.gatsby.app.ui.main.profile.PeopleAdapter
import tv.gatsby.app.ui.main.profile.edit.EditProfileGenreAdapter
import tv.gatsby.app.ui.main.profile.edit.LoginMethodAdapter
import tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

/**
 * The recycledViewPool comes from outside, so holders given the same pool can hand inner item
 * views to one another.
 */
class SectionViewHolder(
    viewDataBinding: LiSectionItemBinding,
    private val listener: OnSectionItemListener<Any>,
    recycledViewPool: RecyclerView.RecycledViewPool,
    scrollStateHolder: ScrollStateHolder
) : BaseViewHolder(viewDataBinding, scrollStateHolder) {

    /**
     * Set only when bind receives a SectionData; a bind with any other object keeps the previous
     * value, and the click listeners keep using it.
     */
    private var sectionData: SectionData? = null
    /**
     * Created lazily and added to the RecyclerView at most once per holder; it is never removed
     * here, so it stays attached across later binds of any section type.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private val recyclerView: RecyclerView = viewDataBinding.recyclerView
    /**
     * Horizontal offset of the watched-friends row, kept on the holder so that rebinding restores
     * it; it may hold RecyclerView.NO_POSITION (-1) if a scroll happens while nothing is visible.
     */
    var firstVisiblePosition: Int = 0

    /**
     * Keys scroll state by the section type's name, so any two sections of the same type yield the
     * same key; it is null until a SectionData has been bound.
     */
    override fun getScrollStateKey(): String? = sectionData?.type?.name

    init {
        // Done once at construction, not per bind, because the pool belongs to the nested
        // RecyclerView itself.
        recyclerView.setRecycledViewPool(recycledViewPool)
        updateNestedRecyclerViewField(recyclerView)
    }

    /**
     * Generic listener shared by most inner adapters; it drops the clicked index and forwards only
     * the item, tagged with the bound section type.
     */
    private val onItemClickListener = object : OnItemClickListener<Any?> {
        override fun onItemClicked(item: Any?) {
            sectionData?.type?.let { listener.onClickSectionItem(it, item) }
        }

        // The index overload behaves exactly like the single-argument one.
        override fun onItemClicked(item: Any?, index: Int) {
            sectionData?.type?.let { listener.onClickSectionItem(it, item) }
        }
    }

    /**
     * For watch-style rows a null item means a non-item slot rather than a medium.
     */
    private val onWatchListItemClickListener = object : WatchedMediumAdapter.OnWatchedMediumSelectionListener {
        override fun onItemClicked(item: Medium?, position: Int) {
            sectionData?.type?.let { type ->
                if (item != null) listener.onClickSectionItem(type, item)
                else {
                    // A null slot at position 0 asks to add an item, and a null slot elsewhere
                    // asks to show more. For example, in a list [null, m1, m2, null], tapping
                    // index 0 calls onClickSectionAddItem and tapping index 3 calls
                    // onClickSectionMoreItem.
                    if (position == 0) listener.onClickSectionAddItem(type)
                    else listener.onClickSectionMoreItem(type)
                }
            }
        }
    }

    // The first recommendation takes the full row of the two-column grid
    private val recommendSpanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            // With two columns, position 0 fills row one, positions 1 and 2 share row two,
            // positions 3 and 4 share row three, and so on.
            override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
        }

    /**
     * Every branch builds a fresh adapter and, apart from the else branch, a fresh layout manager,
     * so nothing of the previous section's list survives. Types matched by the else branch leave
     * the previous adapter and layout manager on the reused RecyclerView.
     */
    override fun bind(obj: Any?) {
        if (obj is SectionData) {
            sectionData = obj
            when (obj.type) {
                SectionType.RECENT_WATCH,
                SectionType.FRIEND_RECENT_WATCH,
                SectionType.WATCH_LIST,
                SectionType.RECOMMENDS,
                SectionType.EDIT_PROFILE_RECENT_WATCH,
                SectionType.WATCH_LISTS,
                SectionType.APPEARS_IN -> {
                    // Built before the adapter here, while most other branches set the adapter
                    // first; either order works because both are in place before the next layout
                    // pass.
                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewDataBinding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // The safe cast maps non-Medium elements to null rather than dropping them, so
                    // positions stay aligned and the null slots reach the add and more handling
                    // above. If data is not a List, updateList is never called.
                    recyclerView.adapter =
                        WatchListAdapter(onWatchListItemClickListener).also { adapter ->
                            (obj.data as? List<*>)
                                ?.map { it as? Medium } //  use safe cast
                                ?.let { adapter.updateList(it) }
                        }

                    // The cast to SimpleItemAnimator that follows is unchecked, so the
                    // RecyclerView's itemAnimator must be a SimpleItemAnimator; this holds for
                    // every branch that sets supportsChangeAnimations.
                    itemDecoration =
                        itemDecoration
                            ?: SpaceMarginItemDecoration(
                                recyclerView.resources.getDimensionPixelOffset(R.dimen.padding_4)
                            ).also { recyclerView.addItemDecoration(it) }
                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        true
                }

                // Unlike the watch-list branch, filterIsInstance drops non-Medium elements
                // entirely. For example, [m1, null, m2] becomes [m1, m2], so grid positions and
                // the full-width first cell shift accordingly.
                SectionType.FRIEND_RECOMMENDATIONS,
                SectionType.FRIEND_WATCHES,
                SectionType.GATSBY_RECOMMENDATIONS -> {
                    // The span count of 2 must match the 2 returned by recommendSpanSizeLookup for
                    // the full-width first cell.
                    recyclerView.layoutManager =
                        GridLayoutManager(
                            viewDataBinding.root.context,
                            2,
                            GridLayoutManager.VERTICAL,
                            false
                        )
                            .apply { spanSizeLookup = recommendSpanSizeLookup }
                    recyclerView.adapter =
                        RecommendMediaAdapter(onItemClickListener).also { adapter ->
                            (obj.data as? List<*>)
                                ?.filterIsInstance<Medium>()
                                ?.let { adapter.updateList(it) }
                        }

                    itemDecoration =
                        itemDecoration
                            ?: SpaceMarginItemDecoration(
                                recyclerView.resources.getDimensionPixelOffset(R.dimen.padding_4)
                            ).also { recyclerView.addItemDecoration(it) }
                }
                SectionType.WHERE_TO_WATCH -> {
                    // The data is a map from monetization type to sources; entries are ordered by
                    // the enum's ordinal, and entries whose key is not a MonetizationType or whose
                    // value is not a List are discarded.
                    recyclerView.adapter =
                        MediumDetailWhereToWatchAdapter(onItemClickListener).also {
                            (obj.data as? Map<*, *>)
                                ?.toList()
                                ?.sortedBy { pair -> (pair.first as? MonetizationType)?.ordinal }
                                ?.mapNotNull { (monetizationType, list) ->
                                    val monetizationTypes = (monetizationType as? MonetizationType)
                                        ?: return@mapNotNull null
                                    val sourceList = (list as? List<*>) ?: return@mapNotNull null
                                    // The first element alone decides the element kind. For
                                    // example, [Provider a, Source b] yields [Source(a)] because b
                                    // is filtered out, while [Source b, Provider a] yields [b],
                                    // and an empty list yields no sources.
                                    val elements: List<Source> = when (sourceList.firstOrNull()) {
                                        is Provider -> sourceList.filterIsInstance<Provider>()
                                            .map { provider -> Source(provider) }

                                        is Source -> sourceList.filterIsInstance<Source>()
                                        else -> listOf<Source>()
                                    }
                                    // Each surviving entry becomes a (MonetizationType,
                                    // List<Source>) pair. If none survive, the adapter still
                                    // receives one FREE entry with an empty list, so the section
                                    // shows a single row; if data is not a Map, the adapter
                                    // receives nothing.
                                    monetizationTypes to elements
                                }
                                ?.let { list ->
                                    if (list.isEmpty()) it.updateList(
                                        listOf(
                                            MonetizationType.FREE to listOf()
                                        )
                                    )
                                    else it.updateList(list)
                                }
                        }

                    // A vertical list, and change animations are turned off for this section.
                    recyclerView.layoutManager =
                        LinearLayoutManager(viewDataBinding.root.context)
                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                }

                // This is the only branch that restores and tracks a scroll offset.
                SectionType.WATCHED_FRIENDS -> {
                    recyclerView.adapter =
                        MediumDetailWatchedFriendsAdapter(onItemClickListener).also { adapter ->
                            (obj.data as? List<*>)
                                ?.filterIsInstance<User>()
                                ?.let { adapter.updateList(it) }
                        }

                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewDataBinding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                            .apply {
                                // A new layout manager is created on every bind, so the offset
                                // saved by the scroll listener is the only way the previous
                                // horizontal position comes back.
                                scrollToPosition(
                                    firstVisiblePosition
                                )
                            }
                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false

                    itemDecoration =
                        itemDecoration
                            ?: SpaceMarginItemDecoration(
                                recyclerView.resources.getDimensionPixelOffset(R.dimen.padding_4)
                            ).also { recyclerView.addItemDecoration(it) }

                    // Removes the listener added by the previous bind, so repeated binds do not
                    // stack listeners that all write firstVisiblePosition.
                    recyclerView.clearOnScrollListeners()
                    // Remember the scroll position so a rebind restores it
                    recyclerView.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            // Runs on every scroll step and saves the first visible index into the
                            // holder field that the next bind reads.
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                (recyclerView.layoutManager as? LinearLayoutManager)
                                    ?.findFirstVisibleItemPosition()
                                    ?.let { firstVisiblePosition = it }
                            }
                        }
                    )
                }

                SectionType.EPISODES -> {
                    // The data is a list of lists, and each inner list is filtered to Episode. For
                    // example, [[e1, e2], "x", [e3]] becomes [[e1, e2], [e3]], because non-list
                    // elements are dropped.
                    recyclerView.adapter =
                        MediumDetailEpisodeListAdapter(onItemClickListener).also { adapter ->
                            (obj.data as? List<*>)
                                ?.filterIsInstance<List<*>>()
                                ?.map { it.filterIsInstance<Episode>() }
                                ?.let { adapter.updateList(it) }
                        }

                    recyclerView.layoutManager =
                        LinearLayoutManager(viewDataBinding.root.context)

                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                }

                SectionType.CAST -> {
                    // The cast adapter receives the section listener directly as well as the
                    // shared click listener, so some of its callbacks bypass the type tagging.
                    recyclerView.adapter =
                        MediumDetailCastAdapter(onItemClickListener, listener).also {
                            (obj.data as? List<*>)
                                ?.filterIsInstance<Cast>()
                                ?.let { actors -> it.updateList(actors) }
                        }

                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewDataBinding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                }
                // Both types share one adapter and layout, so only sectionData.type tells their
                // clicks apart.
                SectionType.PEOPLE, SectionType.BLOCKED_USERS -> {
                    recyclerView.adapter = PeopleAdapter(onItemClickListener).also {
                        (obj.data as? List<*>)
                            ?.filterIsInstance<User>()
                            ?.let { friends -> it.updateList(friends) }
                    }
                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewDataBinding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false

                    itemDecoration =
                        itemDecoration
                            ?: SpaceMarginItemDecoration(
                                recyclerView.resources.getDimensionPixelOffset(R.dimen.padding_4)
                            ).also { recyclerView.addItemDecoration(it) }
                }
                // A vertical list with no item decoration added by this branch, although a
                // decoration added by an earlier bind stays attached.
                SectionType.LOGIN_METHODS -> {
                    recyclerView.adapter = LoginMethodAdapter(onItemClickListener).also {
                        (obj.data as? List<*>)
                            ?.filterIsInstance<LogInMethod>()
                            ?.let { methods -> it.updateList(methods) }
                    }
                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewDataBinding.root.context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )

                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false

                }
                SectionType.SERVICES -> {
                    // As in the watch-list branch, non-Provider elements become null slots instead
                    // of being removed.
                    recyclerView.adapter = ProviderAdapter(onItemClickListener).also { adapter ->
                        (obj.data as? List<*>)
                            ?.map { it as? Provider } //  use safe cast
                            ?.let { adapter.updateList(it) }
                    }

                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewDataBinding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false

                    itemDecoration =
                        itemDecoration
                            ?: SpaceMarginItemDecoration(
                                recyclerView.resources.getDimensionPixelOffset(R.dimen.padding_4)
                            ).also { recyclerView.addItemDecoration(it) }
                }
                SectionType.GENRES -> {
                    recyclerView.adapter = EditProfileGenreAdapter(onItemClickListener = onItemClickListener).also { adapter ->
                        (obj.data as? List<*>)
                            ?.filterIsInstance<String>()
                            ?.let {
                                // The genres property is assigned first, and then the adapter's
                                // own genres value is passed to updateList, so whatever that
                                // property holds after assignment is what gets shown.
                                adapter.genres = it
                                adapter.updateList(adapter.genres)
                            }
                    }

                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewDataBinding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false

                    itemDecoration =
                        itemDecoration
                            ?: SpaceMarginItemDecoration(
                                recyclerView.resources.getDimensionPixelOffset(R.dimen.padding_4)
                            ).also { recyclerView.addItemDecoration(it) }
                }
                else -> {}
            }
        }

        // Called for every object, including ones that are not SectionData, and only after this
        // section's adapter and layout manager are in place.
        super.bind(obj)
    }


}
