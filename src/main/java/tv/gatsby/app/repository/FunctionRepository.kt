/*
 * Calls Firebase callable Cloud Functions by name for media and user search, trailer links, chat
 * channel lookup and read state, blocking, and cast and credit data. Most public methods build a
 * parameter map, hand it to one of two private inline helpers that run the call and decode its
 * payload into a State, then turn that State into an ApiResult carrying either data or an error
 * message. Map payloads are decoded by Gson into the requested model type, and other payloads are
 * cast directly. fetchGatsbyRecommendationMedia builds on searchMedia and writes a stored page
 * index through SimplePreferences when it restarts paging.
 */
package tv.gatsby.app.repository

import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumOverallRating
import tv.gatsby.app.model.MediumTrailerVideoLink
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.model.SearchUserParams
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.api.State.Failed
import tv.gatsby.app.utils.api.State.Success
import javax.inject.Singleton

@Singleton
class FunctionRepository(
  private val gson: Gson,
  private val simplePreferences: SimplePreferences
) {

  /**
   * One Firebase Functions instance, obtained when the repository is built and reused for every
   * call.
   */
  private val functions = Firebase.functions

  /**
   * Runs a callable that returns a single object. Because T is reified, T::class.java exists at
   * runtime, so a Map payload can be turned into a Gson JSON tree and then read back as T.
   */
  private suspend inline fun <reified T> callFunction(
    functionName: String,
    params: Map<String, Any?>
  ): State<T> {
    return try {
      val response = functions.getHttpsCallable(functionName)
        .call(params)
        .continueWith {
          // it.result throws if the call itself failed, so the Task from continueWith fails and
          // await rethrows into the catch below. A failed cast of a non-Map payload ends up there
          // the same way.
          val data = it.result.data
          if (data is Map<*, *>) {
            gson.fromJson(gson.toJsonTree(data), T::class.java)
          } else {
            (data as T?)
          }
        }.await()
      // A null payload counts as a failure. This includes a function that returns nothing, even
      // when the caller asks for Any.
      if (response != null) {
        State.success(response)
      } else {
        State.failed("Failed to parse")
      }
    } catch (e: Exception) {
      // The exception goes back as Failed without the analytics tracking that the list helper
      // does.
      return State.failed(e)
    }
  }

  /**
   * Same as callFunction, but the result is always a list. Each element of a Collection payload is
   * decoded or cast, and null elements are dropped. A single object is wrapped in a one-element
   * list, so a null payload becomes an empty list, which still counts as success.
   */
  private suspend inline fun <reified T> callListResponseFunction(
    functionName: String,
    params: Map<String, Any?>
  ): State<List<T>> {
    return try {
      val response = functions.getHttpsCallable(functionName)
        .call(params)
        .continueWith {
          val data = it.result.data
          if (data is Collection<*>) {
            data.mapNotNull {
              if (it is Map<*, *>) {
                gson.fromJson(gson.toJsonTree(it), T::class.java)
              } else {
                (it as T?)
              }
            }
          } else {
            listOfNotNull(if (data is Map<*, *>) {
              gson.fromJson(gson.toJsonTree(data), T::class.java)
            } else (data as T?))
          }
        }.await()
      if (response != null) {
        State.success(response)
      } else {
        State.failed("Failed to parse")
      }
    } catch (e: Exception) {
      // The error is reported to Segment before it is returned.
      Segment.trackError(e)
      return State.failed(e)
    }
  }

  suspend fun searchMedia(params: SearchMediaParams): ApiResult<List<Medium>> {
    val response = callListResponseFunction<Medium>(
      functionName = FUNCTION_NAME_SEARCH_MEDIA,
      params = params.toMap()
    )
    // The else branch handles any State subtype other than Failed and Success.
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = response.data)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  /**
   * Calls the same searchMedia backend function as searchMedia, but decodes each hit as
   * RecommendMedium.
   */
  suspend fun searchRecommendMedia(params: SearchMediaParams): ApiResult<List<RecommendMedium>> {
    val response = callListResponseFunction<RecommendMedium>(
      functionName = FUNCTION_NAME_SEARCH_MEDIA,
      params = params.toMap()
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = response.data)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  suspend fun fetchGatsbyRecommendationMedia(
    userId: String,
    genres: List<String>,
    page: Int? = 0
  ): ApiResult<List<Medium>> {
    try {
      // Five items per page. For genres ["Drama", "Comedy"] the filter becomes "genres: 'Drama' OR
      // genres: 'Comedy'". Only ratings whose value is at most C's value are allowed.
      val params = SearchMediaParams(
        userId = userId,
        page = page ?: 0,
        perPage = 5,
        genreFilter = genres.joinToString(" OR ") { """genres: '$it'""" },
        overallRatings = MediumOverallRating.values().filter { it.value <= MediumOverallRating.C.value }.map { it.value },
        genres = genres,
      )

      val result = searchMedia(params)
      // Too few results on this page: restart from the first page
      return if ((result.data?.size ?: 0) < params.perPage) {
        // Resets the stored page to 0 so later paging starts over. For example, if page 3 returns
        // 2 items, which is fewer than 5, the stored page is set to 0 and page 0 is queried again.
        // That second result is returned as is, however small it is.
        simplePreferences.putValue("last_gatsby_recommendations_page", 0)
        params.page = 0
        return searchMedia(params)
      } else {
        result
      }
    } catch (e: Exception) {
      // searchMedia reports its own failures as an ApiResult, so this catch only sees exceptions
      // thrown while building the parameters or writing the preference.
      return ApiResult(errorMessage = e.localizedMessage)
    }
  }

  suspend fun getMediumTrailerVideoLink(videoId: String): ApiResult<List<MediumTrailerVideoLink>> {
    val response = callListResponseFunction<MediumTrailerVideoLink>(
      functionName = FUNCTION_NAME_GET_IMDB_TRAILER_VIDEO_LINK,
      params = mapOf("videoId" to videoId)
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = response.data)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  suspend fun searchUsers(params: SearchUserParams): ApiResult<List<User>> {
    val response = callListResponseFunction<User>(
      functionName = FUNCTION_NAME_SEARCH_USERS,
      params = params.toMap()
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = response.data)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  /**
   * The returned channel Map is decoded into Channel by Gson.
   */
  suspend fun getChannelWithMemberIds(memberIds: List<String>): ApiResult<Channel> {
    val response = callFunction<Channel>(
      functionName = FUNCTION_NAME_GET_CHANNEL_WITH_MEMBER_IDS,
      params = mapOf("memberIds" to memberIds).toMap()
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = response.data)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  suspend fun markChannelAsReadOrUnread(
    userId: String,
    channelId: String,
    isMarkRead: Boolean
  ): ApiResult<Boolean> {
    // The function name depends on isMarkRead. The payload is ignored, and any non-null result is
    // reported as true.
    val response = callFunction<Any>(
      functionName = if (isMarkRead) FUNCTION_NAME_MARK_CHANNEL_AS_READ else FUNCTION_NAME_MARK_CHANNEL_AS_UNREAD,
      params = mapOf("channelId" to channelId, "memberId" to userId).toMap()
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = true)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  suspend fun blockUser(userId: String, blockUserId: String): ApiResult<Boolean> {
    // Only success or failure matters here, so the payload is read as Any and then dropped.
    val response = callFunction<Any>(
      functionName = FUNCTION_NAME_BLOCK_USER,
      params = mapOf("userId" to userId, "blockUserId" to blockUserId).toMap()
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = true)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  /**
   * On success the result carries no data, which matches the Void type.
   */
  suspend fun createMediumCredits(mediumId: String): ApiResult<Void> {
    val response = callFunction<Any>(
      functionName = FUNCTION_CREATE_MEDIUM_CREDITS,
      params = mapOf("mediumId" to mediumId).toMap()
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult()
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  suspend fun getCastMedia(castId: String): ApiResult<List<Medium>> {
    val response = callListResponseFunction<Medium>(
      functionName = FUNCTION_GET_CAST_MEDIA,
      params = mapOf("castId" to castId).toMap()
    )
    return when (response) {
      is Failed -> ApiResult(errorMessage = response.errorMessage)
      is Success -> ApiResult(data = response.data)
      else -> ApiResult(errorMessage = "Unexpected State")
    }
  }

  /**
   * These names must match the callable functions deployed on Firebase, because calls look them up
   * by string.
   */
  companion object {
    const val FUNCTION_NAME_SEARCH_MEDIA = "searchMedia"
    const val FUNCTION_NAME_GET_IMDB_TRAILER_VIDEO_LINK = "getIMDBTrailerVideoLink"
    const val FUNCTION_NAME_SEARCH_USERS = "searchUsers"
    const val FUNCTION_NAME_GET_CHANNEL_WITH_MEMBER_IDS = "getChannelWithMemberIds"
    const val FUNCTION_NAME_MARK_CHANNEL_AS_UNREAD = "markChannelAsUnread"
    const val FUNCTION_NAME_MARK_CHANNEL_AS_READ = "markChannelAsRead"
    const val FUNCTION_NAME_BLOCK_USER = "blockUser"
    const val FUNCTION_CREATE_MEDIUM_CREDITS = "createMediumCredits"
    const val FUNCTION_GET_CAST_MEDIA = "getCastMedia"

  }
}
