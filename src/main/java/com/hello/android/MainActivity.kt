/*
 * Runs the main screen of a proxy client: the user picks a node, the app fetches that node's
 * details, gets VPN permission, builds a single proxy profile and starts the background service. A
 * tap on the accelerate button runs toggleAccelerate, then the detail request, then
 * accelerateStart, then onActivityResult, which writes DataStore and ProfileManager and starts
 * Core. The button look does not change on the tap itself. It follows the service state that the
 * connection callbacks pass to changeState. These steps share nodeDetail, state and
 * isAccelerating, and nodeDetail must be filled before onActivityResult runs.
 */
package com.hello.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import com.crashlytics.android.Crashlytics
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.hello.android.databinding.ActivityMainBinding
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.NodeInfo
import com.hello.android.network.model.NodeInfoRequest
import com.hello.android.network.model.ShareInfoData
import com.hello.android.storage.NodeStorageManager
import com.hello.android.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is registered as the service connection's callback, so stateChanged and
 * onServiceConnected reach this activity and update the button.
 */
class MainActivity : AppCompatActivity(), com.github.shadowsocks.aidl.ShadowsocksConnection.Callback {
    private lateinit var binding: ActivityMainBinding
    private val TAG = "HelloSocks"
    private val REQUEST_CONNECT = 1
    private val viewModel: MainViewModel by viewModels()
    private lateinit var nodeStorageManager: NodeStorageManager
    private var selectedNodeName: String? = null
    private var selectedNodeLatency: Int? = null
    private var shareInfo: ShareInfoData? = null
    /**
     * Only accelerateConnected sets this to true, after the service reports Connected, and the
     * next tap reads it to choose between stop and start.
     */
    private var isAccelerating = false
    /**
     * Filled by the detail request in toggleAccelerate and read in onActivityResult, where a null
     * value means no profile is built.
     */
    var nodeDetail: NodeInfo? = null
    /**
     * The last service state; accelerateStop checks its canStop before stopping the service.
     */
    var state: State = State.Idle
    private val handler = Handler()
    private val connection = com.github.shadowsocks.aidl.ShadowsocksConnection(handler, true)

    // Activity Result Launcher for node selection
    private val selectNodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The safe cast gives null when the extra is missing or has another type, and in that
            // case the current node stays unchanged.
            val selectedNode = result.data?.getSerializableExtra("selected_node") as? NodeInfo
            selectedNode?.let {
                selectedNodeName = it.nodeName
                selectedNodeLatency = it.latency
                // Saving the node matters because toggleAccelerate reads the node from storage,
                // not from selectedNodeName.
                nodeStorageManager.saveSelectedNode(it)
                updateNodeInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Must come after binding is inflated, because changeState redraws the button views.
        changeState(State.Idle)
        connection.connect(this, this)

        // Must be set before loadSavedNode, the click handlers and the node picker result, which
        // all use it.
        nodeStorageManager = NodeStorageManager.getInstance(this)
        
        loadSavedNode()
        setupClickListeners()
        updateAccelerateButton()
        observeState()
    }

    private fun observeState(){
        viewModel.share.observe(this) {
            shareInfo = it
        }
    }

    private fun loadSavedNode() {
        val savedNode = nodeStorageManager.getSelectedNode()
        savedNode?.let {
            selectedNodeName = it.nodeName
            selectedNodeLatency = it.latency
            updateNodeInfo()
        }
    }

    private fun setupClickListeners() {
        // Profile button
        binding.ivProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        // Customer service button
        binding.ivCustomerService.setOnClickListener {
            startActivity(Intent(this, KefuActivity::class.java))
        }

        // VIP button
        binding.ivVip.setOnClickListener {
            startActivity(Intent(this, VipActivity::class.java))
        }

        // Share button
        binding.ivShare.setOnClickListener {
            // Until the view model has published share data, a fixed fallback URL is shared.
            val encodedString = shareInfo?.url ?: "http://www.share.example"
            ShareCompat.IntentBuilder(this)
                .setText(encodedString)
                .setType("text/plain")
                .setChooserTitle("分享到...")
                .startChooser()
        }

        // Accelerate button
        binding.accelerateButtonContainer.setOnClickListener {
            toggleAccelerate()
        }

        // Node info card click
        binding.nodeInfoCard.setOnClickListener {
            selectNodeLauncher.launch(Intent(this, NodeListActivity::class.java))
        }
    }

    private fun toggleAccelerate() {
        if (isAccelerating) {
            accelerateStop()
            return
        }
        
        // Without a saved node, a toast is shown and nothing is requested, so no animation starts.
        val savedNode = nodeStorageManager.getSelectedNode()
        if (savedNode == null) {
            Toast.makeText(this, getString(R.string.select_node_first), Toast.LENGTH_SHORT).show()
            return
        }
        
        startAccelerateAnimation()
        
        // The coroutine runs on the main dispatcher so that toasts and views can be touched, and
        // only the HTTP call moves to IO.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.getNodeDetail(NodeInfoRequest(nodeId = savedNode.nodeId))
                }
                
                if (res.isSuccessful) {
                    val body = res.body()
                    // Only code 1 with a non-null body counts as success; a null body or any other
                    // code falls through to the error toast.
                    if (body?.code==1) {
                        nodeDetail = body.data
                        if (nodeDetail == null) {
                            Toast.makeText(this@MainActivity, getString(R.string.node_info_failed), Toast.LENGTH_SHORT).show()
                            // The throw lands in the catch block below, so the user sees this
                            // toast, then the network_error toast, and the button is reset.
                            throw Exception(getString(R.string.node_info_failed))
                        }
                        
                        // The pulse keeps running after this call until a service state change
                        // clears it.
                        accelerateStart()
                        return@launch
                    }
                }
                
                val errorMsg = res.body()?.message ?: res.message()
                Toast.makeText(this@MainActivity, getString(R.string.node_detail_failed, errorMsg), Toast.LENGTH_SHORT).show()
                throw Exception(getString(R.string.node_detail_failed, errorMsg))
            } catch (e: Exception) {
                Toast.makeText(this@MainActivity, getString(R.string.network_error, e.message), Toast.LENGTH_SHORT).show()
                binding.ivAccelerateButton.clearAnimation()
                isAccelerating = false
                updateAccelerateButton()
            }
        }
    }

    private fun accelerateStart() {
        // prepare returns null when VPN permission is already granted, so the code calls the
        // result handler directly with RESULT_OK to reuse the same start path.
        val intent = android.net.VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, REQUEST_CONNECT)
        } else {
            onActivityResult(REQUEST_CONNECT, Activity.RESULT_OK, null)
        }
    }

    private fun accelerateStop() {
        // The service is stopped only when its state allows it, but the button is reset either
        // way.
        if(state.canStop){
            Core.stopService()
        }
        
        accelerateDisconnected();
    }

    private fun accelerateConnected(){
        binding.ivAccelerateButton.clearAnimation()
        isAccelerating = true
        updateAccelerateButton()
    }

    private fun accelerateDisconnected() {
        binding.ivAccelerateButton.clearAnimation()
        isAccelerating = false
        updateAccelerateButton()
    }

    private fun startAccelerateAnimation() {
        val scaleAnim = ScaleAnimation(
            1.0f, 1.1f, 1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // With REVERSE and INFINITE repeats, each pulse grows to 110% over 750 ms and shrinks
            // back over 750 ms, scaled around the view centre.
            duration = 750
            repeatCount = ScaleAnimation.INFINITE
            repeatMode = ScaleAnimation.REVERSE
        }
        
        binding.ivAccelerateButton.startAnimation(scaleAnim)
    }

    private fun updateAccelerateButton() {
        if (isAccelerating) {
            binding.ivAccelerateRing.setImageResource(R.drawable.bg_accelerate_ring_on)
            binding.ivAccelerateButton.setImageResource(R.drawable.bg_accelerate_button_on)
            binding.ivAccelerateIcon.setImageResource(R.drawable.ic_stop)
            binding.tvAccelerateStatus.text = getString(R.string.tap_to_stop)
        } else {
            binding.ivAccelerateRing.setImageResource(R.drawable.bg_accelerate_ring_off)
            binding.ivAccelerateButton.setImageResource(R.drawable.bg_accelerate_button_off)
            binding.ivAccelerateIcon.setImageResource(R.drawable.ic_play)
            binding.tvAccelerateStatus.text = getString(R.string.tap_to_accelerate)
        }
    }

    private fun updateNodeInfo() {
        selectedNodeName?.let {
            binding.tvNodeName.text = it
        }
    }

    /**
     * Service state reports from the connection are sent to changeState.
     */
    override fun stateChanged(state: State, profileName: String?, msg: String?) {
        changeState(state, msg, true)
    }

    private fun changeState(state: State, msg: String? = null, animate: Boolean = false) {
        this.state = state
        
        // Any state other than Connected, including in-between ones, clears the pulse and shows
        // the idle button.
        if (state ==  State.Connected) {
            accelerateConnected()
        } else {
            accelerateDisconnected()
        }
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        // update button
        val state = try {
            // The service returns the state as an int, which is used as an index into
            // State.entries; a RemoteException falls back to Idle.
            State.entries[service.state]
        } catch (_: RemoteException) {
            State.Idle
        }
        changeState(state)
    }

    override fun onServiceDisconnected() {
        changeState(State.Idle)
    }

    /**
     * When the service process dies, the connection is torn down and bound again so that callbacks
     * resume.
     */
    override fun onBinderDied() {
        connection.disconnect(this)
        connection.connect(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        connection.disconnect(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CONNECT -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (nodeDetail != null) {
                        // Plugin example: pluginOpts "host=a.com;path=\/ws;tls" loses its
                        // backslashes, is split on ';', and keeps "host=a.com" and "path=/ws",
                        // which gives "v2ray-plugin;host=a.com;path=/ws". If neither key is
                        // present the result is "v2ray-plugin;;", and null or empty opts give "".
                        val plugin: String = if (nodeDetail?.pluginOpts.isNullOrEmpty()) ""
                        else {
                            var host: String = ""
                            var path: String = ""
                            nodeDetail?.pluginOpts?.replace("\\", "")?.split(";")?.forEach { item ->
                                if (item.startsWith("host=")) host = item
                                else if (item.startsWith("path=")) path = item
                            }
                            "v2ray-plugin;$host;$path"
                        }
                        // Fixed local proxy port and local DNS port are written to DataStore
                        // before the profile starts.
                        DataStore.portProxy = 1080
                        DataStore.portLocalDns = 5450
                        DataStore.plugin = plugin
                        // All existing profiles are cleared first, so the new one is the only
                        // profile.
                        ProfileManager.clear()
                        val profile = ProfileManager.createProfile().apply {
                            this.method = nodeDetail!!.method.lowercase()
                            this.password = nodeDetail!!.pwd
                            this.host = nodeDetail!!.server
                            this.remotePort = nodeDetail!!.port.toInt()
                            this.name = nodeDetail!!.nodeName
                            this.route = "bypass-china"
                            this.plugin = plugin
                        }
                        ProfileManager.updateProfile(profile)
                        // The new profile is made active before the service starts, so the service
                        // runs this node.
                        Core.switchProfile(profile.id)
                        Core.startService()
                    }
                } else {
                    // On denied permission a toast is shown and the error is logged with the
                    // returned intent.
                    Toast.makeText(this, com.github.shadowsocks.core.R.string.vpn_permission_denied, Toast.LENGTH_SHORT).show()
                    Crashlytics.log(Log.ERROR, TAG, "Failed to start VpnService from onActivityResult: " + data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Traffic updates are not shown on this screen, so both traffic callbacks do nothing.
     */
    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
    }

    override fun trafficPersisted(profileId: Long) {
    }
}
