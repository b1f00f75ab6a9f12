// Stand-in for the app's API server: answers every ApiService call on loopback from api-data.json.
package apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class ApiServer(dataFile: File = File("stubs/api-data.json")) {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val tokens = mutableSetOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url get() = "http://localhost:${server.address.port}/"

    fun start() = apply {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val (kind, id) = (exchange.requestURI.path.trim('/') + "/").split('/')
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val body = JsonParser.parseString(exchange.requestBody.reader().readText().ifEmpty { "{}" }).asJsonObject
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val (status, reply) = when {
            kind == "token" && data["clients"].asJsonArray.contains(body) ->
                200 to JsonObject().apply { addProperty("token", UUID.randomUUID().toString().also { tokens += it }) }
            kind == "token" -> 401 to "Invalid client credentials"
            kind == "init" -> data["init"].asJsonObject[query["key"]]?.let { 200 to it } ?: (404 to "Unknown init key")
            kind in listOf("posts", "pages", "categories", "tags") -> if (id.isEmpty()) 200 to list(kind, query) else
                list(kind, query + ("id" to id)).firstOrNull()?.let { 200 to it } ?: (404 to "No item $id")
            token !in tokens -> 401 to "Missing or revoked token"
            kind == "settings" -> 200 to data["settings"]
            kind == "apps" -> 200 to list(kind, mapOf("search" to (body["search_field"]?.asString ?: ""),
                "page" to "${body["page"]}", "per_page" to "${body["limit"]}"))
            kind == "logout" && tokens.remove(token) -> 200 to JsonObject().apply { addProperty("message", "Logged out") }
            else -> 404 to "Not found"
        }
        val bytes = reply.toString().toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** One page of the matching items: search in title or name, other keys by field. */
    private fun list(kind: String, query: Map<String, String>): JsonArray {
        val perPage = query["per_page"]?.toIntOrNull() ?: 10
        val skip = ((query["page"]?.toIntOrNull() ?: 1) - 1) * perPage
        val found = data[kind].asJsonArray.map { it.asJsonObject }.filter { item ->
            query.all { (key, value) ->
                when (key) {
                    "page", "per_page" -> true
                    "search" -> (item["title"] ?: item["name"]).asString.contains(value, ignoreCase = true)
                    else -> value.isEmpty() || (item[key]?.let { if (it.isJsonArray) it.asJsonArray else listOf(it) }
                        ?: listOf()).any { it.asString in value.split(',') }
                }
            }
        }
        return JsonArray().apply { found.drop(skip).take(perPage).forEach(::add) }
    }
}
