/*
 * Keeps one selected NodeInfo as a Gson JSON string under a single key in a private preferences
 * file, so the choice lasts across restarts. saveSelectedNode serializes and writes it,
 * getSelectedNode reads and parses it back, and clearSelectedNode deletes the key. getInstance
 * lazily builds one shared instance bound to the application context.
 */
package com.hello.android.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.hello.android.network.model.NodeInfo

/**
 * 节点存储管理类，负责存储和读取当前选择的节点信息
 */
class NodeStorageManager(context: Context) {

    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * 保存当前选择的节点
     */
    fun saveSelectedNode(node: NodeInfo) {
        val nodeJson = gson.toJson(node)
        // The core-ktx edit block applies by default, so the write is queued to disk but the
        // in-memory value is visible to the next read straight away.
        sharedPreferences.edit {
            putString(KEY_SELECTED_NODE, nodeJson)
        }
    }

    /**
     * 获取当前选择的节点
     */
    fun getSelectedNode(): NodeInfo? {
        val nodeJson = sharedPreferences.getString(KEY_SELECTED_NODE, null)
        return if (nodeJson != null) {
            // A stored string that is not valid JSON for NodeInfo makes Gson throw here rather
            // than return null.
            gson.fromJson(nodeJson, NodeInfo::class.java)
        } else {
            null
        }
    }

    /**
     * 清除已选择的节点
     */
    fun clearSelectedNode() {
        sharedPreferences.edit {
            remove(KEY_SELECTED_NODE)
        }
    }

    companion object {
        private const val PREFS_NAME = "node_storage"
        private const val KEY_SELECTED_NODE = "selected_node"
        
        @Volatile
        private var INSTANCE: NodeStorageManager? = null
        
        fun getInstance(context: Context): NodeStorageManager {
            // Double-checked locking: the unlocked read is the fast path, and the second check
            // inside synchronized stops two racing threads from each building an instance;
            // @Volatile makes the assignment visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: NodeStorageManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
