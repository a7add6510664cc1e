/*
 * Loads node groups from the given NodeRepository when constructed and tracks the selected node.
 * loadNodes sets Loading inside viewModelScope, then sets Success with the groups or Error with
 * the exception message or the fallback text. Overlapping calls each write state when they finish.
 */
package com.hello.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hello.android.network.model.NodeInfo
import com.hello.android.repository.NodeRepository

import kotlinx.coroutines.launch

class NodeViewModel(
    private val repository: NodeRepository
) : ViewModel() {

    private val _state = MutableLiveData<NodeState>()
    val state: LiveData<NodeState> = _state

    private val _selectedNode = MutableLiveData<NodeInfo?>()
    val selectedNode: LiveData<NodeInfo?> = _selectedNode

    init {
        loadNodes()
    }

    fun loadNodes() {
        viewModelScope.launch {
            _state.value = NodeState.Loading
            repository.getNodeList()
                .onSuccess {
                    _state.value = NodeState.Success(it)
                }
                .onFailure {
                    _state.value = NodeState.Error(it.message ?: "加载节点失败")
                }
        }
    }

    fun selectNode(node: NodeInfo) {
        _selectedNode.value = node
        // This overwrites any Success or Error in state; the choice also stays in selectedNode,
        // which loadNodes leaves unchanged.
        _state.value = NodeState.NodeSelected(node)
    }
}
