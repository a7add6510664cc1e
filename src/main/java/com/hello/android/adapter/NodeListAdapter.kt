/*
 * RecyclerView adapter that renders a fixed list of nodes, one per row. Each row shows the node's
 * name, its latency, an online/offline colour bar, and a check indicator when its nodeId equals
 * selectedNodeId. A click passes the row's node to the caller's callback. The adapter never
 * changes the selection itself, so showing a new selection needs a new adapter.
 */
package com.hello.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hello.android.R
import com.hello.android.network.model.NodeInfo

class NodeListAdapter(
    private val nodes: List<NodeInfo>,
    private val selectedNodeId: Long?,
    private val onClick: (NodeInfo) -> Unit
) : RecyclerView.Adapter<NodeListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNodeName: TextView = ViewCompat.requireViewById(view, R.id.tvNodeName)
        val tvLatency: TextView = ViewCompat.requireViewById(view, R.id.tvLatency)
        val viewNodeStatus: View = ViewCompat.requireViewById(view, R.id.viewNodeStatus)
        val ivIndicator: ImageView = ViewCompat.requireViewById(view, R.id.ivIndicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_node, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val node = nodes[position]
        val context = holder.itemView.context
        holder.tvNodeName.text = node.nodeName
        // latency is formatted into the latency_value string resource, so its unit and wording
        // come from that resource.
        holder.tvLatency.text = context.getString(R.string.latency_value, node.latency)

        // The backend reports status as "1" or "online"; anything else counts as offline.
        val online = node.status == "1" || node.status == "online"
        val statusColor = if (online) R.color.node_online else R.color.node_offline
        holder.viewNodeStatus.setBackgroundColor(ContextCompat.getColor(context, statusColor))

        holder.ivIndicator.visibility =
            if (node.nodeId == selectedNodeId) View.VISIBLE else View.GONE

        // A new listener is set on every bind, so a recycled row reports the node that is now
        // bound to it.
        holder.itemView.setOnClickListener { onClick(node) }
    }

    override fun getItemCount(): Int = nodes.size
}
