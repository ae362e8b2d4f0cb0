/*
 * Robolectric tests that drive App's repositories end to end against a local HTTPS StubServer,
 * which knows the app name app_drop_shipping and the account ana with password 1 and clients 1 A
 * and 2 B. Blocking work runs on Dispatchers.IO through io, and LiveData is read through await.
 * One test covers login, listing and selecting clients, then a failed login once the server has
 * stopped; the other seeds rows with raw SQL and checks every summary and a finalize.
 */
package com.example.app_drop_shipping

import android.os.Looper.getMainLooper
import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.framework.presentation.State
import com.example.app_drop_shipping.framework.presentation.login.StateLogin
import com.weltalix.certmanager.CertManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * The server starts in its constructor, so each test instance gets a fresh one, and stop shuts
     * it down after each test.
     */
    private val stub = StubServer(setOf("app_drop_shipping"), mapOf("ana" to ("1" to mapOf(1 to "A", 2 to "B"))))
    private val app by lazy { RuntimeEnvironment.getApplication() as App }

    @After
    fun stop() = stub.stop()

    /**
     * Keeps blocking Room calls off the test's main thread, where Room would throw.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Room computes the value on its own executor and posts it to the main thread, so idling the
     * main looper delivers it; polling stops after about 3 seconds, and first then throws if
     * nothing arrived.
     */
    private fun <T> LiveData<T>.await(): T? {
        val values = mutableListOf<T?>()
        observeForever(values::add)
        repeat(300) { if (values.isEmpty()) Thread.sleep(10).also { shadowOf(getMainLooper()).idle() } }
        return values.first()
    }

    /**
     * Binds one ? per value, filled in the table's column order, so insert("item_order", 1, 10, 2,
     * 5.0, 7, 0, 1) gives id 1, product 10, quantity 2, price 5.0, distributor 7, not cancelled,
     * pending.
     */
    private fun insert(table: String, vararg row: Any?) = io {
        app.database.openHelper.writableDatabase.execSQL("INSERT INTO $table VALUES (${row.joinToString { "?" }})", row)
    }

    @Test
    fun loginThenChooseAClient() = with(app.loginRepository) {
        // The elvis evaluates both sides here, so an unknown app name and an unknown uuid must
        // each give null.
        assertEquals(null, io { CertManager.hashFromAppName("other") ?: CertManager.certificateFromUuid("other") })
        assertEquals(StateLogin.Error("Login ou senha inválidos"), io { authorizationLogin(Login("ana", "2"), true) })
        // The accepted login is expected back, and it must also be stored, since autoLogin reads
        // it next.
        assertEquals(StateLogin.Success("Bem-vindo!", Login("ana", "1")), io { authorizationLogin(Login("ana", "1"), true) })
        assertEquals("ana", autoLogin().await()?.cod_login)
        val clients = getSelectClient().await()!!
        // Clients arrive unselected, in server order, tagged with the login.
        assertEquals(listOf(Client(1, "A", "ana", false), Client(2, "B", "ana", false)), clients)
        // No client is selected yet, so the join finds nothing.
        assertEquals(null, getLoginClient().await())
        val selected = mutableListOf<Boolean>()
        // Selects 2, then 1, then the unknown client 9.
        io { (clients.reversed() + Client(9, "C", "ana", false)).forEach { getUpdateSelectClient(it, selected::add) } }
        assertEquals(listOf(true, true, false), selected)
        // Only the last selection, client 1, keeps its flag, because selecting a client clears the
        // others.
        assertEquals(listOf(true, false), getSelectClient().await()!!.map { it.selected })
        assertEquals("ana", getLoginClient().await()?.cod_login)
        stub.stop()
        // With the server stopped, the connection fails and the message is expected to start with
        // this text.
        assertEquals(true, (io { authorizationLogin(Login("ana", "1"), true) } as StateLogin.Error).message.startsWith("Falha no Login, Verifique"))
    }

    @Test
    fun summaryAndFinalizeOfTheStoredOrder() = with(app.finalizeRepository) {
        // Before any order row exists, the expected result is this connection message.
        assertEquals(State.Error("Verifique sua Conexão com a Internet!"), io { finalizeOrderService() })
        insert("order_estimate", 1, 1, 5)
        insert("item_order", 1, 10, 2, 5.0, 7, 0, 1)
        insert("item_order", 2, 10, 3, 1.0, 7, 0, 1)
        insert("item_order", 3, 20, 9, 1.0, null, 1, 0)
        insert("etiquette", 1)
        assertEquals(5, getOrderLive().await()?.shopId)
        // Worked values: products 10 and 20 give 2; only row 3 lacks a distributor and only row 3
        // is cancelled; quantity 2+3 gives 5; price 2×5.0+3×1.0 gives 13.0; rows 1 and 2 are
        // pending, both with distributor 7.
        assertEquals(listOf(2, 1, 1, 1, 5, 13.0, 2, 1), listOf(getQuantityProductsDistinct(), getQuantityNotDistributor(), getItemsCancel(),
                etiquetteCountBox(), quantityTotalItem(), getTotalPriceOrder(), getProductsPendents(), getDistributorPendent()).map { it.await() })
        // Client 1 belongs to ana, so the server numbers this as its first order.
        assertEquals(State.Success("Pedido 1 enviado"), io { finalizeOrderService() })
    }
}
