/*
 * Collects media search filters and turns them into two request maps with different key sets.
 */
package tv.gatsby.app.model

class SearchMediaParams(
    var userId: String? = null,
    var region: String? = null,
    var query: String? = null,
    var age: Int? = null,
    var page: Int? = null,
    var perPage: Int,
    var mediumIds: List<String>? = null,
    var type: String? = null,
    var monetizationTypes: List<String>? = null,
    var providers: List<String>? = null,
    var genreFilter: String? = null,
    var releasedFrom: Long? = null,
    var overallRatings: List<Int>? = null,
    var genres: List<String>? = null,
    var types: List<String>? = null

) {
    /**
     * Query, page and perPage are always present, with a null query sent as "" and a null page as
     * 0. Every other field is added only when it is non-null, and genres and types are never sent
     * here. For example, query null, page null and perPage 20 give {query="", page=0, perPage=20}.
     */
    fun toMap(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["query"] = query ?: ""
        params["page"] = page ?: 0
        params["perPage"] = perPage

        userId?.let { params["userId"] = it }
        region?.let { params["region"] = it }
        age?.let { params["age"] = it }
        mediumIds?.let { params["mediumIds"] = it }
        type?.let { params["type"] = it }
        monetizationTypes?.let { params["monetizationTypes"] = it }
        providers?.let { params["providers"] = it }
        genreFilter?.let { params["genreFilter"] = it }
        releasedFrom?.let { params["releasedFrom"] = it }
        overallRatings?.let { params["overallRatings"] = it }

        return params
    }

    /**
     * Uses its own key names (title, genre, channel, type, grade) and has no required keys, so
     * params that are all null give an empty map.
     */
    fun toMapForSegment(): Map<String, Any> {
        val params = HashMap<String, Any>()

        query?.let { params["title"] = it }
        genres?.let { params["genre"] = it }
        providers?.let { params["channel"] = it }
        types?.let { params["type"] = it }
        overallRatings?.let { params["grade"] = it }

        return params
    }
}
