/*
 * Shows the signed-in user's name, session expiry and current language, and opens the account,
 * support, purchase history, language and about screens. These values are read only once, in
 * onCreate, from the token and language singletons, so changes made elsewhere appear only when
 * this activity is created again. Logout clears the stored session and restarts at the login
 * screen in a fresh task.
 */
package com.hello.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hello.android.databinding.ActivityProfileBinding
import com.hello.android.storage.TokenManager
import com.hello.android.util.LanguageManager
import java.text.DateFormat
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class ProfileActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityProfileBinding
    private lateinit var tokenManager: TokenManager
    private lateinit var languageManager: LanguageManager
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        tokenManager = TokenManager.getInstance(this)
        languageManager = LanguageManager.getInstance(this)
        
        setupToolbar()
        loadUserInfo()
        setupClickListeners()
    }
    
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    
    private fun loadUserInfo() {
        // Falls back to the default username resource when no name is stored.
        val username = tokenManager.getUsername() ?: getString(R.string.default_username)
        binding.tvUsername.text = username
        
        // 加载过期时间
        val expireText = getString(R.string.default_expire_time).replace("2025-12-31", expireTime(tokenManager.getExpireTime()))
        // The literal date text inside default_expire_time is replaced by the formatted expiry; if
        // the resource lacks that exact text, it is shown unchanged.
        binding.tvExpireTime.text = expireText
        
        // 加载语言设置
        val currentLanguage = languageManager.getLanguage()
        binding.tvLanguageValue.text = languageManager.getDisplayName(currentLanguage)
    }

    /**
     * Treats the value as epoch milliseconds and formats it as a medium-length date in the device
     * locale; 0 is treated as unset and yields "--".
     */
    private fun expireTime(expireTime: Long): String {
        if (expireTime == 0L) {
            return "--"
        }
        val expireDate = Date(expireTime)
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        return dateFormat.format(expireDate)
    }
    
    private fun setupClickListeners() {
        // 账号信息
        binding.cardAccountInfo.setOnClickListener {
            startActivity(Intent(this, AccountDetailActivity::class.java))
        }
        
        // 客服支持
        binding.itemCustomerService.setOnClickListener {
            startActivity(Intent(this, KefuActivity::class.java))
        }
        
        // 购买记录
        binding.itemPurchaseHistory.setOnClickListener {
            startActivity(Intent(this, PurchaseHistoryActivity::class.java))
        }
        
        // 语言设置
        binding.itemLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        // 关于
        binding.itemAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        // 退出登录
        binding.btnLogout.setOnClickListener {
            logout()
        }
    }
    
    private fun logout() {
        // 清除所有会话数据
        tokenManager.clearSession()
        
        // 跳转到登录页面
        val intent = Intent(this, LoginActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // Back from the login screen cannot return to signed-in screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }
}
