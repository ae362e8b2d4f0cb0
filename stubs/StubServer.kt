// Stand-in for the certificate service and the app's two services: one HTTPS server, answering from what it is given
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.net.ssl.SSLContext

class StubServer(apps: Set<String>, accounts: Map<String, Pair<String, Map<Int, String>>>) {

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
    private var orders = 0

    init {
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getDefault())
        val der = KeyStore.getInstance(File("stubs/stub.p12"), "changeit".toCharArray()).getCertificate("stub").encoded
        val uuid = UUID.nameUUIDFromBytes(der).toString()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.split("/")
            val json = Gson().fromJson(exchange.requestBody.reader(), JsonObject::class.java)
            val account = json?.get("cod_login")?.let { accounts[it.asString] }?.takeIf { it.first == json["password"].asString }
            val reply = when (path[1]) {
                "hash" -> mapOf("uuid" to uuid, "hash" to MessageDigest.getInstance("SHA-256").digest(der).joinToString("") { "%02x".format(it) })
                        .takeIf { path[3] in apps }
                "certificate" -> mapOf("uuid" to uuid, "certificate" to "-----BEGIN CERTIFICATE-----\n" +
                        Base64.getMimeEncoder().encodeToString(der) + "\n-----END CERTIFICATE-----").takeIf { path[2] == uuid }
                "login" -> if (account == null) mapOf("status" to false, "info" to "Login ou senha inválidos") else mapOf("status" to true,
                        "authorization" to true, "info" to "Bem-vindo!", "clients" to account.second.map { mapOf("clientId" to it.key, "name" to it.value) })
                else -> if (accounts.values.none { json["clientId"].asInt in it.second }) mapOf("status" to false, "info" to "Cliente não encontrado")
                        else mapOf("status" to true, "info" to "Pedido ${++orders} enviado")
            }
            val bytes = Gson().toJson(reply ?: return@createContext exchange.sendResponseHeaders(404, -1)).toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
