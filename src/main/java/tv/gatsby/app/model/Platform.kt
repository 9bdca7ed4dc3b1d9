package tv.gatsby.app.model

enum class Platform(override val value: String) : StringValueEnum {
    ANDROID("android")
}
