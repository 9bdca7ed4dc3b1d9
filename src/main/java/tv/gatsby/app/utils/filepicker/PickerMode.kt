package tv.gatsby.app.utils.filepicker

/**
 * What the file picker lists: images or videos. File is there for the committed binding, which
 * compares with it; no picker offers it.
 */
enum class PickerMode {
    File,
    Image,
    Video
}
