/*
 * Shows an update prompt built from version, url and min, which newInstance packs into the
 * arguments bundle and onCreate reads back, so they survive recreation. The host must pass a
 * listener through setListener, and it is kept only in a field. "Later" dismisses the dialog and
 * reports onCancel. "Update" tries to open the url in another app and reports onUpdate without
 * closing the dialog.
 */
package com.hello.android

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.hello.android.network.model.IndexUpdateData

class UpdateDialogFragment : DialogFragment() {
    interface Listener {
        fun onCancel()
        fun onUpdate(force: Boolean)
    }
    companion object {
        private const val ARG_VERSION = "version"
        private const val ARG_URL = "url"
        private const val ARG_MIN = "min"

        fun newInstance(data: IndexUpdateData): UpdateDialogFragment {
            val fragment = UpdateDialogFragment()
            val args = Bundle().apply {
                putString(ARG_VERSION, data.version)
                putString(ARG_URL, data.url)
                putString(ARG_MIN, data.min)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These fields fall back to empty text when an argument is missing.
     */
    private var version: String = ""
    private var url: String = ""
    private var min: String = ""
    /**
     * This field is not saved with the fragment, so it is null after recreation until the host
     * sets it again.
     */
    private var listener: Listener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        version = arguments?.getString(ARG_VERSION) ?: ""
        url = arguments?.getString(ARG_URL) ?: ""
        min = arguments?.getString(ARG_MIN) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
        val tvMessage: TextView = dialogView.findViewById(R.id.tvMessage)
        // The version is the format argument of update_message.
        tvMessage.text = getString(R.string.update_message, version)
        val btnLater: Button = dialogView.findViewById(R.id.btnLater)
        btnLater.setOnClickListener {
            // The dialog is dismissed first, then the host is told to continue.
            dismiss()
            listener?.onCancel()
        }
        val btnUpdate: Button = dialogView.findViewById(R.id.btnUpdate)
        btnUpdate.setOnClickListener {
            // If no installed app handles the view intent, the exception is printed and the
            // listener below is still called.
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            // This button always reports true and leaves the dialog open.
            listener?.onUpdate(true)
        }
        return AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Passing null detaches the host, and later button presses then only dismiss or open the link.
     */
    fun setListener(l: Listener?) {
        listener = l
    }
}
