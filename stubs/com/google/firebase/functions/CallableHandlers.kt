// Stand-in for the app's Cloud Functions backend (its code is not available): one handler per
// callable the app calls, computing the reply from the request and the Firestore stand-in's data,
// in the shape FunctionRepository parses (maps carry the document fields plus "uid" = document id).
package com.google.firebase.functions

import com.google.firebase.FirebaseException
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

internal object CallableHandlers {

    private val db get() = FirebaseFirestore.getInstance()

    fun call(name: String, data: Any?): Any {
        val req = data as? Map<*, *> ?: emptyMap<String, Any?>()
        return when (name) {
            "searchMedia" -> searchMedia(req)
            "searchUsers" -> searchUsers(req)
            "getChannelWithMemberIds" -> getChannelWithMemberIds(req)
            "markChannelAsRead" -> markChannel(req, read = true)
            "markChannelAsUnread" -> markChannel(req, read = false)
            "blockUser" -> blockUser(req)
            "createMediumCredits" -> createMediumCredits(req)
            "getCastMedia" -> getCastMedia(req)
            "getIMDBTrailerVideoLink" -> getTrailerVideoLinks(req)
            else -> fail("NOT_FOUND: no callable named $name")
        }
    }

    /**
     * Media matching every filter sent: query (title contains it, any case), mediumIds, type,
     * providers (availableServices of region, or of any region when none is sent), monetizationTypes
     * (the document's own "monetizationTypes" list), genreFilter ("genres: 'X' AND|OR genres: 'Y'"),
     * releasedFrom (releasedOn at or after it), overallRatings, age (classification, taken as the
     * minimum viewer age, at most age) and userId (leaves out what that user has watched). Most
     * popular first, then by title; page / perPage select the page.
     */
    private fun searchMedia(req: Map<*, *>): List<Map<String, Any?>> {
        val query = (req["query"] as? String).orEmpty().trim()
        val ids = strings(req["mediumIds"])
        val type = req["type"] as? String
        val region = req["region"] as? String
        val providers = strings(req["providers"])
        val monetization = strings(req["monetizationTypes"])
        val genreFilter = req["genreFilter"] as? String
        val releasedFrom = (req["releasedFrom"] as? Number)?.toLong()
        val ratings = (req["overallRatings"] as? List<*>)?.mapNotNull { (it as? Number)?.toLong() }
        val age = (req["age"] as? Number)?.toLong()
        val watched = (req["userId"] as? String)?.let { uid ->
            docs(db.collection("users").document(uid).collection("watches").get().result.documents)
                .mapNotNull { it["mediumId"] as? String }.toSet()
        } ?: emptySet()

        // A medium's genres are genre ids; the filter may name a genre by id or by its name.
        val genreNames = docs(db.collection("genres").get().result.documents).associate { it["uid"] to it["name"] }
        val hits = docs(db.collection("media").get().result.documents).filter { m ->
            val id = m["uid"] as String
            (query.isEmpty() || (m["title"] as? String)?.contains(query, ignoreCase = true) == true) &&
                (ids == null || id in ids) &&
                (type == null || m["type"] == type) &&
                (providers == null || availableServices(m, region).any { it in providers }) &&
                (monetization == null || strings(m["monetizationTypes"]).orEmpty().any { it in monetization }) &&
                (genreFilter == null || genresMatch(genreFilter, strings(m["genres"]).orEmpty().flatMap { listOfNotNull(it, genreNames[it] as? String) })) &&
                (releasedFrom == null || ((m["releasedOn"] as? Number)?.toLong() ?: Long.MIN_VALUE) >= releasedFrom) &&
                (ratings == null || (m["overallRating"] as? Number)?.toLong() in ratings) &&
                (age == null || ((m["classification"] as? Number)?.toLong() ?: 0) <= age) &&
                id !in watched
        }.sortedWith(compareByDescending<Map<String, Any?>> { (it["popularity"] as? Number)?.toDouble() ?: 0.0 }
            .thenBy { (it["title"] as? String).orEmpty() })
        return page(hits, req)
    }

    /**
     * Users other than userId (and those it blocked) whose username or displayName contains query
     * (any case); with friend = true only userId's accepted friends. Ordered by username; paged.
     */
    private fun searchUsers(req: Map<*, *>): List<Map<String, Any?>> {
        val me = req["userId"] as? String
        val query = (req["query"] as? String).orEmpty().trim()
        val blocked = me?.let { uid ->
            db.collection("users").document(uid).collection("blockedUsers").get().result.documents.map { it.id }.toSet()
        } ?: emptySet()
        val friends = if (req["friend"] == true && me != null) {
            docs(db.collection("friends").whereEqualTo("senderId", me).whereEqualTo("status", "accepted").get().result.documents)
                .mapNotNull { it["receiverId"] as? String }.toSet()
        } else null
        val hits = docs(db.collection("users").get().result.documents).filter { u ->
            val id = u["uid"] as String
            id != me && id !in blocked && (friends == null || id in friends) &&
                (query.isEmpty() || listOf(u["username"], u["displayName"]).any { (it as? String)?.contains(query, ignoreCase = true) == true })
        }.sortedBy { ((it["username"] ?: it["displayName"]) as? String).orEmpty().lowercase() }
        return page(hits, req)
    }

    /**
     * The channel whose members are exactly memberIds; created on first use with one metadata
     * document per member (document id = member id).
     */
    private fun getChannelWithMemberIds(req: Map<*, *>): Map<String, Any?> {
        val members = strings(req["memberIds"])?.distinct()?.takeIf { it.isNotEmpty() }
            ?: fail("INVALID_ARGUMENT: memberIds is required")
        val channels = db.collection("channels")
        val existing = channels.whereArrayContains("memberIds", members[0]).get().result.documents
            .firstOrNull { strings(it.data?.get("memberIds")).orEmpty().toSet() == members.toSet() }
        val ref = existing?.reference ?: channels.document().also { ref ->
            val now = System.currentTimeMillis()
            check(ref.set(mapOf("memberIds" to members, "activeMemberIds" to members, "createdAt" to now,
                "updatedAt" to now, "sortAt" to now)))
            members.forEach { member ->
                check(ref.collection("metadata").document(member).set(mapOf("memberId" to member, "active" to false,
                    "typing" to false, "mute" to false, "unreadCount" to 0L, "lastReadAt" to now, "lastSeenAt" to now)))
            }
        }
        return docs(listOf(ref.get().result)).single()
    }

    /** Read: the member's unreadCount becomes 0 and lastReadAt now; unread: unreadCount at least 1. */
    private fun markChannel(req: Map<*, *>, read: Boolean): Map<String, Any?> {
        val channelId = req["channelId"] as? String ?: fail("INVALID_ARGUMENT: channelId is required")
        val memberId = req["memberId"] as? String ?: fail("INVALID_ARGUMENT: memberId is required")
        val channel = db.collection("channels").document(channelId)
        val meta = channel.collection("metadata").whereEqualTo("memberId", memberId).get().result.documents.firstOrNull()
            ?: fail("NOT_FOUND: $memberId is not a member of channel $channelId")
        val now = System.currentTimeMillis()
        val unread = if (read) 0L else maxOf(1L, (meta.data?.get("unreadCount") as? Number)?.toLong() ?: 0L)
        val update = if (read) mapOf("unreadCount" to unread, "lastReadAt" to now) else mapOf("unreadCount" to unread)
        check(meta.reference.update(update))
        check(channel.update("updatedAt", now))
        return mapOf("channelId" to channelId, "memberId" to memberId, "unreadCount" to unread)
    }

    /**
     * Writes users/{userId}/blockedUsers/{blockUserId} with its createdAt and takes userId out of
     * the audience (_likedUserIds) of blockUserId's posts, so they leave userId's feed.
     */
    private fun blockUser(req: Map<*, *>): Map<String, Any?> {
        val userId = req["userId"] as? String ?: fail("INVALID_ARGUMENT: userId is required")
        val blockUserId = req["blockUserId"] as? String ?: fail("INVALID_ARGUMENT: blockUserId is required")
        check(db.collection("users").document(userId).collection("blockedUsers").document(blockUserId)
            .set(mapOf("createdAt" to System.currentTimeMillis())))
        for (post in db.collection("posts").whereEqualTo("userId", blockUserId).get().result.documents) {
            check(post.reference.update("_likedUserIds", FieldValue.arrayRemove(userId)))
        }
        return mapOf("userId" to userId, "blockUserId" to blockUserId)
    }

    /**
     * There is no credits database here: the medium's casts are the ones already stored under
     * media/{mediumId}/casts; the medium is marked hasCreditsInfo. Fails for an unknown medium.
     */
    private fun createMediumCredits(req: Map<*, *>): Map<String, Any?> {
        val mediumId = req["mediumId"] as? String ?: fail("INVALID_ARGUMENT: mediumId is required")
        val medium = db.collection("media").document(mediumId)
        if (!medium.get().result.exists()) fail("NOT_FOUND: no medium $mediumId")
        check(medium.update("hasCreditsInfo", true))
        return mapOf("mediumId" to mediumId, "castCount" to medium.collection("casts").get().result.documents.size)
    }

    /** Media whose casts sub-collection holds castId, newest release first. */
    private fun getCastMedia(req: Map<*, *>): List<Map<String, Any?>> {
        val castId = req["castId"] as? String ?: fail("INVALID_ARGUMENT: castId is required")
        return docs(db.collection("media").get().result.documents)
            .filter { db.collection("media").document(it["uid"] as String).collection("casts").document(castId).get().result.exists() }
            .sortedByDescending { (it["releasedOn"] as? Number)?.toLong() ?: Long.MIN_VALUE }
    }

    /**
     * There is no IMDB here: the links stored on the document of the medium whose trailer.videoId
     * is videoId, in its "trailerVideoLinks" list ({definition: MOBILE|SD|AUTO, mimeType, url});
     * an empty list when there are none.
     */
    private fun getTrailerVideoLinks(req: Map<*, *>): List<Any?> {
        val videoId = req["videoId"] as? String ?: fail("INVALID_ARGUMENT: videoId is required")
        return db.collection("media").whereEqualTo("trailer.videoId", videoId).get().result.documents
            .firstNotNullOfOrNull { it.data?.get("trailerVideoLinks") as? List<*> } ?: emptyList<Any?>()
    }

    private fun docs(snapshots: List<DocumentSnapshot>): List<Map<String, Any?>> =
        snapshots.filter { it.exists() }.map { LinkedHashMap<String, Any?>(it.data!!).apply { put("uid", it.id) } }

    private fun <T> page(list: List<T>, req: Map<*, *>): List<T> {
        val page = (req["page"] as? Number)?.toInt() ?: 0
        val perPage = (req["perPage"] as? Number)?.toInt() ?: 20
        return list.drop(page * perPage).take(perPage)
    }

    private fun strings(v: Any?): List<String>? = (v as? List<*>)?.mapNotNull { it as? String }

    private fun availableServices(m: Map<String, Any?>, region: String?): List<String> {
        val byRegion = m["availableServices"] as? Map<*, *> ?: return emptyList()
        return if (region != null) strings(byRegion[region]).orEmpty() else byRegion.values.flatMap { strings(it).orEmpty() }
    }

    private fun genresMatch(filter: String, genres: List<String>): Boolean {
        val wanted = Regex("genres: '([^']*)'").findAll(filter).map { it.groupValues[1] }.toList()
        return wanted.isEmpty() || if (filter.contains(" OR ")) wanted.any { it in genres } else wanted.all { it in genres }
    }

    private fun check(task: com.google.android.gms.tasks.Task<*>) {
        task.exception?.let { throw it as? FirebaseException ?: FirebaseException(it.message ?: "write failed", it) }
    }

    private fun fail(message: String): Nothing = throw FirebaseException(message)
}
