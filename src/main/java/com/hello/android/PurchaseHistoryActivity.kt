/*
 * Shows purchase records driven by a view model's state. onCreate inflates the layout, wires the
 * toolbar, installs an empty list and then observes state. Loading hides both the list and the
 * empty view. A successful result with records rebuilds the adapter, while an empty result or an
 * error shows the empty view.
 */
package com.hello.android

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello.android.adapter.PurchaseHistoryAdapter
import com.hello.android.databinding.ActivityPurchaseHistoryBinding
import com.hello.android.model.PurchaseRecord
import com.hello.android.viewmodel.PurchaseHistoryState
import com.hello.android.viewmodel.PurchaseHistoryViewModel

class PurchaseHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPurchaseHistoryBinding
    /**
     * The viewModels() delegate scopes the view model to this activity, so it is created lazily on
     * first access.
     */
    private val viewModel: PurchaseHistoryViewModel by viewModels()
    private lateinit var adapter: PurchaseHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
        // Observation starts last, so the binding and adapter are set before any state is handled.
        observeState()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        // Starting with an empty list gives the RecyclerView an adapter before data arrives.
        adapter = PurchaseHistoryAdapter(emptyList())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PurchaseHistoryActivity)
            // The qualified this is needed because, inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@PurchaseHistoryActivity.adapter
        }
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is PurchaseHistoryState.Loading -> {
                    // Show loading state
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                }

                is PurchaseHistoryState.Success -> {
                    if (state.records.isEmpty()) {
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                        // Each record is copied field by field into a new PurchaseRecord, and a
                        // fresh adapter replaces the old one rather than updating it. For example,
                        // three records yield a three-item adapter.
                        adapter = PurchaseHistoryAdapter(state.records.map {
                            PurchaseRecord(
                                it.orderId,
                                it.packageName,
                                it.amount,
                                it.purchaseTime,
                                it.status,
                                it.duration
                            )
                        })
                        binding.recyclerView.adapter = adapter
                    }
                }

                is PurchaseHistoryState.Error -> {
                    // Show error state
                    binding.recyclerView.visibility = View.GONE
                    // An error reuses the empty view, so it looks the same as an empty successful
                    // result.
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
        }
    }
}
