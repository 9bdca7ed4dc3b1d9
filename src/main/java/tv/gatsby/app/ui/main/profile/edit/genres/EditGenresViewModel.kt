package tv.gatsby.app.ui.main.profile.edit.genres

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Genre
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.GeneralRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.liveData.SingleLiveEvent

/**
 * All genres by name, checked where the edited user already has them.
 */
class EditGenresViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var generalRepository: GeneralRepository

    val genres = MutableLiveData<List<Genre>>()
    val errorMessage = SingleLiveEvent<String?>()

    /**
     * Done stays disabled until the real genres have arrived, so the placeholders can never be
     * returned as the selection.
     */
    val isEditable = MutableLiveData(false)

    var user: User? = null
        set(value) {
            field = value
            loadGenres()
        }

    val selectedGenres: List<Genre>
        get() = genres.value?.filter { it.isSelected } ?: emptyList()

    init {
        app.appComponent.inject(this)
    }

    private fun loadGenres() {
        val interestGenres = user?.interestGenres ?: emptyList()
        viewModelScope.launch {
            generalRepository.getGenres().collect {
                when (it) {
                    is State.Success -> {
                        genres.value = it.data.sortedBy { genre -> genre.name }.map { genre ->
                            genre.isSelected = genre.uid in interestGenres
                            genre
                        }
                        isEditable.value = true
                    }
                    is State.Failed -> errorMessage.value = it.errorMessage
                    else -> {}
                }
            }
        }
    }

    /**
     * The tapped genre is replaced by a toggled clone, so the list held by the adapter is not
     * changed underneath it.
     */
    val onGenreItemClickListener = object : OnItemClickListener<Genre> {
        override fun onItemClicked(item: Genre, position: Int) {
            val list = genres.value?.toMutableList() ?: return
            if (position !in list.indices) return
            list[position] = list[position].clone().apply { isSelected = !isSelected }
            genres.value = list
        }
    }

    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.EDIT_GENRES)
    }
}
