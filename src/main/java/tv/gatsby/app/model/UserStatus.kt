package tv.gatsby.app.model

enum class UserStatus(override val value: String) : StringValueEnum {
    ONLINE("online"),

    OFFLINE("offline")
}
