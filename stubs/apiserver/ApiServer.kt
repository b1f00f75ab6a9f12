// Stand-in for the app's API server, which can't be had here: an HTTP server on this machine's
// loopback address that answers every ApiService call from stubs/api-data.json.
package apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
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

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.reader().readText().ifEmpty { "{}" }.let { JsonParser.parseString(it).asJsonObject }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val (status, reply) = when {
            path[0] == "token" -> issueToken(body)
            path[0] == "init" -> data["init"].asJsonObject[query["key"]]?.let { 200 to it } ?: (404 to "Unknown init key")
            path[0] in listOf("posts", "pages", "categories", "tags") -> if (path.size == 1) 200 to list(path[0], query) else
                list(path[0], query + ("id" to path[1])).firstOrNull()?.let { 200 to it } ?: (404 to "No item ${path[1]}")
            token !in tokens -> 401 to "Missing or revoked token"
            path[0] == "settings" -> 200 to data["settings"]
            path[0] == "apps" -> 200 to list("apps", mapOf("search" to (body["search_field"]?.asString ?: ""),
                "page" to "${body["page"]}", "per_page" to "${body["limit"]}"))
            path[0] == "logout" -> tokens.remove(token).let { 200 to JsonObject().apply { addProperty("message", "Logged out") } }
            else -> 404 to "Not found"
        }
        val bytes = reply.toString().toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun issueToken(credentials: JsonObject): Pair<Int, Any> {
        val known = data["clients"].asJsonArray.map { it.asJsonObject }
            .any { it["id"] == credentials["client_id"] && it["secret"] == credentials["client_secret"] }
        if (!known) return 401 to "Invalid client credentials"
        return 200 to JsonObject().apply { addProperty("token", UUID.randomUUID().toString().also { tokens += it }) }
    }

    /**
     * One page (page and per_page, default 1 and 10) of a kind's items that match the query: search
     * looks in the title or name; any other key keeps the items whose field is, or as an array
     * holds, one of its comma-separated values. An empty value filters nothing.
     */
    private fun list(kind: String, query: Map<String, String>): JsonArray {
        val page = query["page"]?.toIntOrNull() ?: 1
        val perPage = query["per_page"]?.toIntOrNull() ?: 10
        val matches = data[kind].asJsonArray.map { it.asJsonObject }.filter { item ->
            query.all { (key, value) ->
                when (key) {
                    "page", "per_page" -> true
                    "search" -> (item["title"] ?: item["name"]).asString.contains(value, ignoreCase = true)
                    else -> value.isEmpty() || item[key]?.let { field ->
                        val held = if (field.isJsonArray) field.asJsonArray.map { it.asString } else listOf(field.asString)
                        value.split(',').any { it in held }
                    } ?: false
                }
            }
        }
        return JsonArray().apply { matches.drop((page - 1) * perPage).take(perPage).forEach(::add) }
    }
}
