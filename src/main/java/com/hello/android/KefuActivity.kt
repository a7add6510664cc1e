/*
 * Static screen that inflates its layout and closes on the toolbar's navigation click; nothing is
 * loaded or sent.
 */
package com.hello.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hello.android.databinding.ActivityKefuBinding

class KefuActivity : AppCompatActivity() {

    private lateinit var binding: ActivityKefuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The customer service text comes from the layout (tvContent).
        binding = ActivityKefuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
