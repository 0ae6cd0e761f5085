// Stand-in for the store API server that AuthRepositoryImp calls, which cannot be had here: users
// kept in memory, tokens issued at login, the profile found by its Bearer token, an update by id,
// and the error bodies that the repository reads (login: message as a string; the user calls:
// message as a list of strings). It listens on this machine only.
package storeapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

@Serializable
private data class User(
    val id: Int,
    val name: String,
    val email: String,
    val password: String,
    val avatar: String
)

class StoreApiServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val users = mutableMapOf<Int, User>()
    private val tokens = mutableMapOf<String, Int>()

    /** The address to give the app as its store.api.url setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/v1"

    init {
        // The default executor is one thread, so requests are handled one at a time.
        server.createContext("/api/v1/") { exchange -> exchange.use { handle(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix("/api/v1")
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        val (status, reply) = when {
            method == "POST" && path == "/users" -> register(body)
            method == "POST" && path == "/auth/login" -> login(body)
            method == "GET" && path == "/auth/profile" -> profile(exchange.requestHeaders.getFirst("Authorization"))
            method == "PUT" && path.startsWith("/users/") -> update(path.removePrefix("/users/").toIntOrNull(), body)
            else -> 404 to errors("Cannot $method $path")
        }
        val bytes = reply.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun register(body: JsonObject): Pair<Int, JsonElement> {
        val name = body.text("name")
        val email = body.text("email")
        val password = body.text("password")
        val problems = validate(name, email, password) +
            listOfNotNull("email is already registered".takeIf { users.values.any { it.email == email } })
        if (problems.isNotEmpty()) return 400 to errors(*problems.toTypedArray())
        val user = User(users.size + 1, name!!, email!!, password!!, body.text("avatar") ?: "")
        users[user.id] = user
        return 201 to Json.encodeToJsonElement(user)
    }

    private fun login(body: JsonObject): Pair<Int, JsonElement> {
        // 400, not 401: the JDK's HttpURLConnection, which the Android engine runs on under
        // Robolectric, drops the body of a 401 answer to a streamed POST.
        val user = users.values.find { it.email == body.text("email") && it.password == body.text("password") }
            ?: return 400 to buildJsonObject { put("message", "Unauthorized") }
        val accessToken = UUID.randomUUID().toString()
        tokens[accessToken] = user.id
        return 201 to buildJsonObject {
            put("access_token", accessToken)
            put("refresh_token", UUID.randomUUID().toString())
        }
    }

    private fun profile(authorization: String?): Pair<Int, JsonElement> {
        val user = tokens[authorization?.removePrefix("Bearer ")]?.let { users[it] }
            ?: return 401 to errors("Unauthorized")
        return 200 to Json.encodeToJsonElement(user)
    }

    private fun update(id: Int?, body: JsonObject): Pair<Int, JsonElement> {
        val user = users[id] ?: return 400 to errors("Could not find any user with id $id")
        val updated = user.copy(
            name = body.text("name") ?: user.name,
            email = body.text("email") ?: user.email,
            password = body.text("password") ?: user.password,
            avatar = body.text("avatar") ?: user.avatar
        )
        val problems = validate(updated.name, updated.email, updated.password)
        if (problems.isNotEmpty()) return 400 to errors(*problems.toTypedArray())
        users[user.id] = updated
        return 200 to Json.encodeToJsonElement(updated)
    }

    private fun validate(name: String?, email: String?, password: String?) = listOfNotNull(
        "name should not be empty".takeIf { name.isNullOrBlank() },
        "email must be an email".takeIf { email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) },
        "password must be longer than or equal to 4 characters".takeIf { (password?.length ?: 0) < 4 }
    )

    private fun errors(vararg messages: String) =
        buildJsonObject { put("message", Json.encodeToJsonElement(messages.toList())) }

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
}

/** Starts the stand-in on the port given (8080 by default) until the process is stopped. */
fun main(args: Array<String>) {
    val server = StoreApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Store API stand-in listening at ${server.url}")
}
