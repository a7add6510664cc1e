/*
 * Node screen states: loading, loaded node groups, an error message, or a chosen node that
 * selectNode publishes.
 */
package com.hello.android.viewmodel

import com.hello.android.network.model.NodeGroup
import com.hello.android.network.model.NodeInfo

sealed class NodeState {
    object Loading : NodeState()
    data class Success(val groups: List<NodeGroup>) : NodeState()
    data class Error(val message: String) : NodeState()
    data class NodeSelected(val node: NodeInfo) : NodeState()
}
