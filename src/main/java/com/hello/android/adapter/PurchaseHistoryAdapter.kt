/*
 * Read-only RecyclerView adapter that shows one purchase record per row: order ID, package name,
 * amount, purchase time and status, all shown as given except the amount.
 */
package com.hello.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hello.android.R
import com.hello.android.model.PurchaseRecord

class PurchaseHistoryAdapter(
    private val records: List<PurchaseRecord>
) : RecyclerView.Adapter<PurchaseHistoryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOrderId: TextView = ViewCompat.requireViewById(view, R.id.tvOrderId)
        val tvPackageName: TextView = ViewCompat.requireViewById(view, R.id.tvPackageName)
        val tvAmount: TextView = ViewCompat.requireViewById(view, R.id.tvAmount)
        val tvPurchaseTime: TextView = ViewCompat.requireViewById(view, R.id.tvPurchaseTime)
        val tvStatus: TextView = ViewCompat.requireViewById(view, R.id.tvStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_purchase_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        holder.tvOrderId.text = record.orderId
        holder.tvPackageName.text = record.packageName
        // Formats with two decimals in the default locale, so 12.5 shows as "¥12.50", while a
        // locale with a comma decimal separator gives "¥12,50"; the default changes whenever
        // LanguageActivity.applyLanguage runs.
        holder.tvAmount.text = "¥%.2f".format(record.amount)
        // purchaseTime and status are shown verbatim, with no date parsing and no mapping of
        // status to display text.
        holder.tvPurchaseTime.text = record.purchaseTime
        holder.tvStatus.text = record.status
    }

    override fun getItemCount(): Int = records.size
}
