package tv.gatsby.app.model

import java.io.Serializable

/**
 * Base of the stored models. uid is the document id: the repositories copy the snapshot id into
 * it after each read, so it is not a field of the stored document. Subclasses add their fields to
 * equals and hashCode on top of these.
 */
open class BaseModel(var uid: String? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseModel) return false
        return uid == other.uid
    }

    override fun hashCode(): Int = uid?.hashCode() ?: 0
}
