/*
 * Shows a list of nodes and returns the one the user picks to the caller as an activity result.
 * onCreate sets up the toolbar and an empty list, then observes the view model's state. Success
 * swaps in an adapter built from the first group and the stored selected node id. A row tap only
 * forwards the node to the view model, and the result is sent when the view model emits
 * NodeSelected back through the same observer.
 */
package com.hello.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello.android.adapter.NodeListAdapter
import com.hello.android.databinding.ActivityNodeListBinding
import com.hello.android.network.model.NodeGroup
import com.hello.android.storage.NodeStorageManager
import com.hello.android.viewmodel.NodeState
import com.hello.android.viewmodel.NodeViewModel
import com.hello.android.viewmodel.NodeViewModelFactory

@Suppress("DEPRECATION")
class NodeListActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityNodeListBinding
    /**
     * Created lazily through the factory on first access and scoped to this activity, so it
     * survives configuration changes.
     */
    private val viewModel: NodeViewModel by viewModels { NodeViewModelFactory() }
    private lateinit var adapter: NodeListAdapter
    private lateinit var nodeStorageManager: NodeStorageManager
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNodeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Must be assigned before observeState runs, because showNodes reads the stored selected
        // node on every Success.
        nodeStorageManager = NodeStorageManager.getInstance(this)
        
        setupToolbar()
        setupRecyclerView()
        observeState()
    }
    
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    
    private fun setupRecyclerView() {
        // Starts empty with no highlighted node so the list has an adapter before any state
        // arrives; showNodes replaces it later.
        adapter = NodeListAdapter(emptyList(), null) { node ->
            viewModel.selectNode(node)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 设置透明分割线
        val divider = ContextCompat.getDrawable(this, R.drawable.transparent_divider)
        // If the drawable cannot be resolved, no divider decoration is added at all.
        divider?.let {
            val dividerItemDecoration = DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
            dividerItemDecoration.setDrawable(it)
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        binding.recyclerView.adapter = adapter
    }
    
    private fun observeState() {
        // The observer is bound to this activity's lifecycle, so updates are delivered only while
        // it is at least started.
        viewModel.state.observe(this) { state ->
            when (state) {
                is NodeState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                is NodeState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    
                    showNodes(state.groups)
                }
                is NodeState.Error -> {
                    // Only the spinner is hidden, and the list keeps its previous visibility, so
                    // after Loading it stays hidden.
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
                is NodeState.NodeSelected -> {
                    // 返回选中的节点
                    val intent = Intent()
                    // The caller must read the result under the "selected_node" key.
                    intent.putExtra("selected_node", state.node)
                    // RESULT_OK plus finish hands the node to whoever started this screen for a
                    // result.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
    
    private fun showNodes(groups: List<NodeGroup>) {
        // 只显示第一个分组的节点，不显示tag
        val allNodes = groups.firstOrNull()?.nodes ?: return
        
        // With no groups the method has already returned and the previous adapter stays; the
        // stored node's id decides which row the new adapter marks as selected.
        val selectedNode = nodeStorageManager.getSelectedNode()
        val selectedNodeId = selectedNode?.nodeId
        
        // A new adapter is built on every Success rather than updated, so the current stored
        // selection is always applied.
        adapter = NodeListAdapter(allNodes, selectedNodeId) { node ->
            viewModel.selectNode(node)
        }
        binding.recyclerView.adapter = adapter
    }
}
