/*
 * Represents an operation's result as Loading, Success with data, or Failed with a message, an
 * exception and a status code that defaults to -1.
 */
package tv.gatsby.app.utils.api

sealed class State<T> {
    class Loading<T> : State<T>()
    data class Success<T>(val data: T) : State<T>()
    data class Failed<T>(val message: String?, val exception: Exception?, val statusCode: Int = -1) :
            State<T>() {
        /**
         * Prefers the explicit message and falls back to the exception's localized message. It is
         * null when both are absent.
         */
        val errorMessage get() = message ?: exception?.localizedMessage
    }

    companion object {
        fun <T> loading(): Loading<T> = Loading()
        fun <T> success(data: T): Success<T> = Success(data)
        fun <T> failed(message: String): Failed<T> = Failed(message, null)
        fun <T> failed(exception: Exception): Failed<T> = Failed(null, exception)
    }
}
