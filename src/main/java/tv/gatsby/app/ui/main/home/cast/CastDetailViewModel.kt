/*
 * Holds the state of a cast member's detail screen. Assigning cast builds the section list at once
 * and starts a coroutine that fetches the media the person appears in, then builds the list again
 * with them. The section list, error text, chosen medium and social or IMDb ids all go out through
 * SingleLiveEvent fields that the screen observes.
 */
package tv.gatsby.app.ui.main.home.cast

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class CastDetailViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var functionRepository: FunctionRepository

    init {
        // Injection runs at construction, so functionRepository is set before any cast can be
        // assigned and fetched.
        app.appComponent.inject(this)
    }

    var cast: Cast? = null
        set(value) {
            field = value
            loadDetail()
        }

    val sections = SingleLiveEvent<List<SectionData>>()
    val errorMessage = SingleLiveEvent<String>()
    val goToMediumDetail = SingleLiveEvent<Medium>()
    val openTwitterAccount = SingleLiveEvent<String>()
    val openInstagramAccount = SingleLiveEvent<String>()
    val openFacebookAccount = SingleLiveEvent<String>()
    val openImdbAccount = SingleLiveEvent<String>()

    private fun loadDetail() {
        updateData()
        this.fetchCastMedias()
    }

    private val appearedMediums:MutableList<Medium> = mutableListOf()

    private fun updateData() {
        val displayedSections: MutableList<SectionData> = mutableListOf()

        displayedSections.add(
            SectionData(
                type = SectionType.OVERVIEW,
                data = this.cast
            )
        )

        // The first build, before the fetch returns, has no APPEARS_IN section unless media are
        // still held from an earlier cast.
        if (appearedMediums.isNotEmpty()) {
            displayedSections.add(
                SectionData(
                    type = SectionType.APPEARS_IN,
                    data = appearedMediums
                )
            )
        }

        // A null cast or a null or empty biography leaves this section out.
        if (!this.cast?.biography.isNullOrEmpty()) {
            displayedSections.add(
                SectionData(
                    type = SectionType.BIOGRAPHY,
                    data = this.cast
                )
            )
        }

        // Display order comes from the position of each type in getCastDetailSections, not from
        // insertion order; a type missing from that list gets index -1 and sorts first.
        displayedSections.sortBy { SectionType.getCastDetailSections().indexOf(it.type) }
        // postValue lets this run from the coroutine as well as the setter.
        sections.postValue(displayedSections)
    }

    private fun fetchCastMedias() {
        viewModelScope.launch {
            // Without a uid no fetch is made and the first section list stands.
            val castUid = this@CastDetailViewModel.cast?.uid ?: return@launch
            val mediums = functionRepository.getCastMedia(castId = castUid)
            val data = mediums.data
            if (data != null) {
                // Clearing first makes a repeated fetch replace the media rather than add to them.
                appearedMediums.clear()
                appearedMediums.addAll(data)
                updateData()
            } else {
                // On failure the held media are kept and only the error text is sent.
                errorMessage.postValue(mediums.errorMessage)
            }
        }
    }

    val onSectionDataItemClickListener = object: OnSectionItemListener<Any> {
        override fun onClickSectionItem(type: SectionType, data: Any?) {
            when (type) {
                SectionType.APPEARS_IN -> {
                    // A click whose data is not a Medium is ignored.
                    val selectedMedia = data as? Medium ?: return
                    goToMediumDetail.postValue(selectedMedia)
                }
                else -> {
                    // nop
                }
            }
        }

        override fun onClickCastTwitter(data: Cast?) {
            // An id is sent only when the cast, its externalIDs and that id are all non-null; the
            // other three handlers follow the same rule.
            data?.externalIDs?.twitter_id?.let {
                openTwitterAccount.postValue(it)
            }
        }

        override fun onClickCastInstagram(data: Cast?) {
            data?.externalIDs?.instagram_id?.let {
                openInstagramAccount.postValue(it)
            }
        }

        override fun onClickCastFacebook(data: Cast?) {
            data?.externalIDs?.facebook_id?.let {
                openFacebookAccount.postValue(it)
            }
        }

        override fun onClickCastImdb(data: Cast?) {
            data?.externalIDs?.imdb_id?.let {
                openImdbAccount.postValue(it)
            }
        }
    }
}
