/*
 * Shows the app's about screen. The toolbar's navigation button closes it, version labels are
 * filled from Util.getVersion, and rows open bundled HTML pages in WebActivity or show an
 * up-to-date toast. onCreate must set the bound layout as content before the setup helpers run,
 * since each of them reads views from binding.
 */
package com.hello.android

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.hello.android.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        loadVersionInfo()
        setupClickListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadVersionInfo() {
        try {
            // The pair is destructured into name and code, so name 2.1 and code 21 give the header
            // text v2.1 (21).
            val (versionName, versionCode) = Util.getVersion(this)
            binding.tvVersion.text = "v$versionName ($versionCode)"
            binding.tvCurrentVersion.text = "v$versionName"
        } catch (e: PackageManager.NameNotFoundException) {
            binding.tvVersion.text = "v1.0.0"
            binding.tvCurrentVersion.text = "v1.0.0"
        }
    }

    private fun setupClickListeners() {
        binding.itemPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", getString(R.string.privacy_policy))
            intent.putExtra("url", "file:///android_asset/privacy.html")
            startActivity(intent)
        }

        binding.itemTermsOfService.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", getString(R.string.terms_of_service))
            intent.putExtra("url", "file:///android_asset/agreement.html")
            startActivity(intent)
        }

        binding.itemCheckUpdate.setOnClickListener {
            // No update check is made, so this row always shows the same toast.
            Toast.makeText(this, R.string.already_latest_version, Toast.LENGTH_SHORT).show()
        }
    }
}
