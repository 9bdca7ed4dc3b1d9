// Stand-in for Firebase Cloud Functions (not served here): callables are answered in this process
// by CallableHandlers.kt from the data of the Firestore stand-in. The Task comes back complete;
// an unknown name or a failing handler fails it with a FirebaseException.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseFunctions private constructor() {

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}

class HttpsCallableReference internal constructor(private val name: String) {

    fun call(data: Any?): Task<HttpsCallableResult> = try {
        Tasks.forResult(HttpsCallableResult(CallableHandlers.call(name, data)))
    } catch (e: FirebaseException) {
        Tasks.forException(e)
    } catch (e: RuntimeException) {
        Tasks.forException(FirebaseException("INTERNAL: $name failed: ${e.message}", e))
    }
}

/** What a callable returned: maps, lists, strings, numbers and booleans, as decoded from JSON. */
class HttpsCallableResult internal constructor(val data: Any?)
