/*
 * Builds a NodeViewModel backed by a new NodeRepository for any requested class that NodeViewModel
 * can be assigned to, including ViewModel itself. Any other class throws IllegalArgumentException.
 */
package com.hello.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.hello.android.repository.NodeRepository

class NodeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NodeViewModel::class.java)) {
            return NodeViewModel(NodeRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
