// Stand-in for Firebase Storage (not served here): the Task of a getFile download.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask() {}

    /** The state of a finished download. */
    public class TaskSnapshot {
        /** The download this snapshot belongs to. */
        public FileDownloadTask getTask() { return FileDownloadTask.this; }
    }
}
