package tv.gatsby.app.utils.filepicker

interface FilePickerListener {
    /**
     * Called with the picked files when the user confirms the selection.
     */
    fun selectedFiles(files: List<FileModel>?)
}
