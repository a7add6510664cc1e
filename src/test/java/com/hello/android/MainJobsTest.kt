/*
 * Drives the main screen's node choice and accelerate button through Robolectric, checking what
 * the user sees, the tunnel state held by Core and the shadowsocks profile built from a node. Most
 * tests log in a new account first. stopTunnel resets the process-wide tunnel and DataStore
 * settings so one test's run cannot show up in the next. A node gets chosen in one of two ways:
 * through the list screen's result (nodeList), or by saving the API's first node straight into
 * NodeStorageManager (saveNode). The last test renders the header bar to pixels to check that its
 * buttons can be seen.
 */
package com.hello.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.EmptyRequest
import com.hello.android.repository.NodeRepository
import com.hello.android.storage.NodeStorageManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

class MainJobsTest : AppTest() {
    /** The tunnel stand-in is process-wide: each test starts with it stopped and its settings unset. */
    @Before
    fun stopTunnel() {
        Core.stopService()
        AppDriver.settle(0)
        // Zero ports and the "unset" plugin are values no node gives, so the later DataStore
        // assertions show that the accelerate step wrote them.
        DataStore.portProxy = 0
        DataStore.portLocalDns = 0
        DataStore.plugin = "unset"
    }

    /**
     * Gives the resource id that the shown drawable was built from, so the on and off looks are
     * checked by resource rather than by pixels.
     */
    private fun ImageView.res() = shadowOf(drawable).createdFromResId
    /**
     * Set by nodeList so the selection test can answer the main screen's request with the same
     * intent.
     */
    private lateinit var request: Intent

    /** Opens the node list from [main], waits for its rows and returns the list. */
    private fun nodeList(main: Activity): RecyclerView {
        main.click(R.id.nodeInfoCard)
        // peek leaves the started intent queued, and it is kept as the request that the list's
        // result answers.
        request = shadowOf(main).peekNextStartedActivity()
        val list = AppDriver.next() as NodeListActivity
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The rows fill in only after the list request returns, so this waits until all three rows
        // of the expected first group are bound.
        AppDriver.settle(5000) { rv.childCount == 3 }
        return rv
    }

    @Test
    fun selectNodeIsSavedMarkedAndShownAfterRestart() {
        account()
        val first = mainScreen()
        val main = first.get()
        val rv = nodeList(main)
        assertEquals(listOf("Hong Kong 01", "42 ms", "Tokyo 01", "65 ms", "Singapore VIP", "80 ms"), AppDriver.texts(rv))
        // Row 1 is Tokyo 01.
        rv.getChildAt(1).performClick()
        val list = rv.context as Activity
        AppDriver.settle { list.isFinishing }
        // Hands the finished list's result code and intent to the main screen, as onActivityResult
        // would get them.
        shadowOf(main).receiveResult(request, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("Tokyo 01", main.text(R.id.tvNodeName))

        first.pause().stop().destroy()
        Core.startService()
        AppDriver.settle(0)
        // The destroyed first screen keeps Stopped while the tunnel starts, so it no longer
        // follows the service.
        assertEquals(State.Stopped, main.state)
        Core.stopService()
        val again = mainScreen().get()
        // A new screen reads the saved choice from storage, so the choice outlived the screen that
        // made it.
        assertEquals("Tokyo 01", again.text(R.id.tvNodeName))
        val marked = nodeList(again)
        // Only the second row, Tokyo 01, shows the selection mark.
        assertEquals(listOf(false, true, false), (0..2).map {
            marked.getChildAt(it).findViewById<ImageView>(R.id.ivIndicator).isShown })
    }

    private fun saveNode(id: Long? = null) {
        // Takes the first node of the first group from the API, so storage holds what a real
        // selection would. A given id replaces nodeId, to point the later detail request at
        // another node.
        val node = runBlocking { RetrofitClient.apiService.getNodeList(EmptyRequest()) }.body()!!.data!!.groups[0].nodes[0]
        NodeStorageManager.getInstance(app).saveSelectedNode(if (id == null) node else node.copy(nodeId = id))
    }

    private fun Activity.looksOn(on: Boolean) {
        // Checks the status text and all three drawables together, so a button that is only half
        // updated fails.
        assertEquals(getString(if (on) R.string.tap_to_stop else R.string.tap_to_accelerate), text(R.id.tvAccelerateStatus))
        assertEquals(listOf(if (on) R.drawable.bg_accelerate_ring_on else R.drawable.bg_accelerate_ring_off,
            if (on) R.drawable.bg_accelerate_button_on else R.drawable.bg_accelerate_button_off,
            if (on) R.drawable.ic_stop else R.drawable.ic_play),
            listOf(R.id.ivAccelerateRing, R.id.ivAccelerateButton, R.id.ivAccelerateIcon).map { findViewById<ImageView>(it).res() })
    }

    @Test
    fun accelerateBuildsProfileStartsAndStopsTunnel() {
        account()
        // VpnService.prepare giving null means no permission screen is needed, so the click goes
        // straight to starting the tunnel.
        ShadowVpnService.setPrepareResult(null) // permission already granted
        val main = mainScreen().get()
        main.click(R.id.accelerateButtonContainer)
        // With no saved node, the click only shows this toast and starts nothing.
        assertEquals(main.getString(R.string.select_node_first), toast())
        saveNode()
        main.click(R.id.accelerateButtonContainer)
        AppDriver.settle(5000) { Core.state == State.Connected }
        main.looksOn(true)
        val p = ProfileManager.getProfile(Core.profileId)!!
        // The running profile matches Hong Kong 01's detail field by field, including the route.
        assertEquals(listOf("aes-256-gcm", "hk1-secret", "hk1.example.com", 8388, "Hong Kong 01", "bypass-china"),
            listOf(p.method, p.password, p.host, p.remotePort, p.name, p.route))
        assertEquals("v2ray-plugin;host=cdn.example.com;path=/ws", p.plugin)
        // The accelerate step replaced the zeros from stopTunnel with ports 1080 and 5450, and it
        // copied the profile's plugin string.
        assertEquals(listOf(1080, 5450, p.plugin), listOf(DataStore.portProxy, DataStore.portLocalDns, DataStore.plugin))
        // A screen built while the tunnel runs takes its state from the service binding.
        val again = mainScreen().get()
        AppDriver.settle(0)
        again.looksOn(true)
        // A second click on the running button stops the tunnel, and this screen turns its look
        // back to off.
        main.click(R.id.accelerateButtonContainer)
        AppDriver.settle(0)
        assertEquals(State.Stopped, Core.state)
        main.looksOn(false)
    }

    @Test
    fun refusedNodeKeepsButtonOff() {
        account()
        // The test expects the detail request for id 999 to be refused with "Node not found",
        // which is shown in the node_detail_failed toast.
        saveNode(999)
        val main = mainScreen().get()
        main.click(R.id.accelerateButtonContainer)
        val shown = main.getString(R.string.node_detail_failed, "Node not found")
        AppDriver.settle(5000) { ShadowToast.showedToast(shown) }
        assertTrue(ShadowToast.showedToast(shown))
        assertEquals(State.Stopped, Core.state)
        // A refused node leaves both the tunnel and the button off.
        main.looksOn(false)
    }

    @Test
    fun refusedVpnPermissionIsReported() {
        account()
        saveNode()
        val main = mainScreen().get()
        // prepare is not set to null here, so the click asks for VPN permission.
        main.click(R.id.accelerateButtonContainer)
        AppDriver.settle(5000) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(main).nextStartedActivityForResult
        // The permission screen is started with request code 1.
        assertEquals(1, asked.requestCode)
        // Cancelling the permission must give the denial toast and leave the tunnel stopped.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertEquals(main.getString(com.github.shadowsocks.core.R.string.vpn_permission_denied), toast())
        assertEquals(State.Stopped, Core.state)
    }

    @Test
    fun grantedVpnPermissionStartsNodeWithoutPluginOptions() {
        account()
        saveNode(3) // the backend's detail for id 3 (Singapore VIP) has empty pluginOpts
        val main = mainScreen().get()
        main.click(R.id.accelerateButtonContainer)
        AppDriver.settle(5000) { shadowOf(main).peekNextStartedActivityForResult() != null }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        AppDriver.settle(0)
        main.looksOn(true)
        val p = ProfileManager.getProfile(Core.profileId)!!
        // Empty pluginOpts gives an empty plugin both in the profile and in DataStore, replacing
        // the "unset" from stopTunnel.
        assertEquals(listOf("Singapore VIP", "chacha20-ietf-poly1305", "", ""), listOf(p.name, p.method, p.plugin, DataStore.plugin))
    }

    @Test
    fun nodeGroupsComeFirstThenTrialCommonExclusive() {
        account()
        // Expected order: group 100 with three nodes, then ids 0, 1 and 2 for the trial, common
        // and exclusive lists, with one node each.
        assertEquals(listOf("100" to 3, "0" to 1, "1" to 1, "2" to 1),
            runBlocking { NodeRepository().getNodeList() }.getOrThrow().map { it.id to it.nodes.size })
    }

    @Test
    fun shareOpensChooserWithInviteUrl() {
        account()
        val main = mainScreen().get()
        val url = "https://share.example.com/invite?uid=" + tokens.getUserId()
        var sent: Intent? = null
        // The click, the read and the check all run inside settle, so each retry clicks again
        // until the share URL has come back and the chooser carries it.
        AppDriver.settle(5000) {
            main.click(R.id.ivShare)
            val chooser = shadowOf(main).nextStartedActivity
            sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT)
            chooser.action == Intent.ACTION_CHOOSER && sent!!.getStringExtra(Intent.EXTRA_TEXT) == url
        }
        assertEquals(url, sent!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Drawn as a user sees it, each header button shows in its own colour, none in the bar's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun headerButtonsShowOnTheBar() {
        val main = mainScreen().get()
        val bar = main.findViewById<View>(R.id.ivProfile).parent as View
        val drawn = bar.drawToBitmap()
        val colours = listOf(R.id.ivProfile, R.id.ivCustomerService, R.id.ivVip, R.id.ivShare)
            .map { main.findViewById<View>(it) }.map { drawn.getPixel(it.left + it.width / 2, it.height / 2) }
        // Adding a pixel from the bar's top row, five distinct colours means the four buttons
        // differ from each other and from the bar.
        assertEquals(colours.toString(), 5, (colours + drawn.getPixel(bar.width / 2, 1)).distinct().size)
    }
}
