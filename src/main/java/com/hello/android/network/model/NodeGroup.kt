/*
 * Named group with an id and a list of NodeInfo entries read from the nodes key.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class NodeGroup(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("nodes") val nodes: List<NodeInfo>
)
