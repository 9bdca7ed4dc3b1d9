package tv.gatsby.app.utils.filepicker

/**
 * What the file picker lists: any file, images or videos.
 */
enum class PickerMode {
    File,
    Image,
    Video
}
