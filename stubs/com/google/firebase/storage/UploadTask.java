// Stand-in for Firebase Storage (not served here): the Task of a putFile / putStream upload.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask() {}

    /** The state of a finished upload. */
    public class TaskSnapshot {
        /** The upload this snapshot belongs to. */
        public UploadTask getTask() { return UploadTask.this; }
    }
}
