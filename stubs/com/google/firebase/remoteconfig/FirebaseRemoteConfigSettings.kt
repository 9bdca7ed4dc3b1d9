// Stand-in for Firebase Remote Config settings (not served here): the app builds them with an empty
// remoteConfigSettings {} block, so they carry no values. Only the members the app calls.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
