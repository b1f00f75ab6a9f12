/*
 * Retrofit's Response under the name the API and repository use.
 */
package httpclient

typealias HttpResponse<T> = retrofit2.Response<T>
