/*
 * Shows a choice of VIP packages as four radio buttons and, on purchase, confirms the chosen one
 * with a toast; no purchase request is sent. The `packages` list and `selectedPackage` are shared
 * between an asynchronous fetch and the radio listener. `onCreate` starts the fetch before it
 * installs the listeners. The request suspends on the IO dispatcher, so the listeners and the
 * default yearly check are in place before any package data arrives.
 */
package com.hello.android

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hello.android.databinding.ActivityVipBinding
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.VipPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVipBinding
    /**
     * Stays empty until a fetch succeeds, so every lookup by package id returns null until then.
     */
    private var packages = listOf<VipPackage>()
    /**
     * Null means no package was matched for the checked button, and the purchase button then shows
     * the select-package prompt.
     */
    private var selectedPackage: VipPackage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // The coroutine suspends at the network call, so `setupClickListeners` runs while
        // `packages` is still empty.
        loadPackages()
        setupClickListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadPackages() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getApiService().getVipPackages()
                }
                // Both an HTTP success and a body `code` of 1 are required; otherwise the radio
                // buttons keep the text set in the layout.
                if (response.isSuccessful && response.body()?.code == 1) {
                    // A null body, data or packages field leaves both the list and the labels
                    // unchanged.
                    response.body()?.data?.packages?.let {
                        packages = it
                        setupPackageInfo()
                    }
                }
            } catch (e: Exception) {
                // Use defaults
            }
        }
    }

    /**
     * Each label is built as name, price and discount; for example name "Year", price 198 and
     * discount "-50%" give "Year - ¥198 (-50%)". Unknown ids are ignored, and a repeated id
     * overwrites the earlier label.
     */
    private fun setupPackageInfo() {
        packages.forEach { pkg ->
            when (pkg.packageId) {
                "monthly" -> binding.rbMonthly.text = "${pkg.name} - ¥${pkg.price} (${pkg.discount})"
                "quarterly" -> binding.rbQuarterly.text = "${pkg.name} - ¥${pkg.price} (${pkg.discount})"
                "yearly" -> binding.rbYearly.text = "${pkg.name} - ¥${pkg.price} (${pkg.discount})"
                "permanent" -> binding.rbPermanent.text = "${pkg.name} - ¥${pkg.price} (${pkg.discount})"
            }
        }
    }

    private fun setupClickListeners() {
        // The id is matched against `packages` only when the check changes. The default yearly
        // check below fires this listener while the list may still be empty, which leaves
        // `selectedPackage` null.
        binding.radioGroupPackage.setOnCheckedChangeListener { _, checkedId ->
            selectedPackage = when (checkedId) {
                R.id.rbMonthly -> packages.find { it.packageId == "monthly" }
                R.id.rbQuarterly -> packages.find { it.packageId == "quarterly" }
                R.id.rbYearly -> packages.find { it.packageId == "yearly" }
                R.id.rbPermanent -> packages.find { it.packageId == "permanent" }
                else -> null
            }
        }

        // 默认选中年卡
        binding.rbYearly.isChecked = true

        binding.btnPurchase.setOnClickListener {
            val pkg = selectedPackage
            // Name and price are formatted into the success string resource; nothing else happens
            // on a successful pick.
            if (pkg != null) {
                // 模拟购买成功
                Toast.makeText(
                    this,
                    getString(R.string.purchase_success, pkg.name, pkg.price),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.select_package),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
