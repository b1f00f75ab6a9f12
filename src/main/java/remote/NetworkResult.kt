/*
 * Outcome of one call: Success holds the body, Error a message.
 */
package remote

sealed class NetworkResult<T> {
    class Success<T>(val data: T) : NetworkResult<T>()
    class Error<T>(val message: String) : NetworkResult<T>()
}
