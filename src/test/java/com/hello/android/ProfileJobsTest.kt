/*
 * Walks the profile-side screens reached from the main screen: VIP packages and purchase, the
 * profile summary and its items, purchase history, language choice, customer service and About.
 * Each test logs in a new account first. opened clicks a view and returns the activity that the
 * click started, so screens can be chained one into the next. The expected texts come from the
 * backend's package, expiry and purchase data.
 */
package com.hello.android

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class ProfileJobsTest : AppTest() {
    /**
     * The toolbar's first ImageButton child is its navigation button, so clicking it acts as Up.
     */
    private fun Activity.up() = findViewById<Toolbar>(R.id.toolbar).let { tb ->
        (0 until tb.childCount).map(tb::getChildAt).first { it is ImageButton }.performClick()
    }

    private fun opened(from: Activity, id: Int): Activity {
        from.click(id)
        return AppDriver.next()!!
    }

    @Test
    fun vipLabelsPackagesAndPurchasesTheChosenOne() {
        account()
        val vip = opened(mainScreen().get(), R.id.ivVip)
        // The radio labels change once the packages arrive; the permanent one still showing its
        // default text means they have not come yet.
        AppDriver.settle(5000) { vip.text(R.id.rbPermanent) != vip.getString(R.string.vip_permanent) }
        assertEquals(listOf("Monthly - ¥30 (No discount)", "Quarterly - ¥80 (10% off)", "Yearly - ¥288 (20% off)",
            "Permanent - ¥588 (Best value)"),
            listOf(R.id.rbMonthly, R.id.rbQuarterly, R.id.rbYearly, R.id.rbPermanent).map { vip.text(it) })
        // Yearly was checked before the packages came, so nothing is resolved yet.
        vip.click(R.id.btnPurchase)
        assertEquals(vip.getString(R.string.select_package), toast())
        vip.click(R.id.rbQuarterly)
        vip.click(R.id.btnPurchase)
        // Once Quarterly is chosen after the packages loaded, purchase succeeds, and the toast
        // names the package and its price.
        assertEquals(vip.getString(R.string.purchase_success, "Quarterly", "80"), toast())
    }

    @Test
    fun profileShowsAccountAndOpensEachItem() {
        val name = account()
        val profile = opened(mainScreen().get(), R.id.ivProfile)
        // Medium date style in the default locale is the expiry format the profile screen is
        // expected to use.
        val expiry = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(tokens.getExpireTime()))
        assertTrue(tokens.getExpireTime() > 0)
        // The expiry text is the default_expire_time string with its 2025-12-31 swapped for the
        // account's date. The language row shows 跟随系统 until a language is chosen.
        assertEquals(listOf(name, profile.getString(R.string.default_expire_time).replace("2025-12-31", expiry), "跟随系统"),
            listOf(R.id.tvUsername, R.id.tvExpireTime, R.id.tvLanguageValue).map { profile.text(it) })
        // Each item opens its own screen, in the order the items are listed.
        assertEquals(listOf(AccountDetailActivity::class.java, KefuActivity::class.java, PurchaseHistoryActivity::class.java,
            LanguageActivity::class.java, AboutActivity::class.java),
            listOf(R.id.cardAccountInfo, R.id.itemCustomerService, R.id.itemPurchaseHistory, R.id.itemLanguage, R.id.itemAbout)
                .map { opened(profile, it).javaClass })
    }

    @Test
    fun purchaseHistoryListsRecordsOrShowsEmptyView() {
        account()
        val none = Robolectric.buildActivity(PurchaseHistoryActivity::class.java).setup()
        // A new account has no purchases, so the empty view shows and the list stays hidden.
        AppDriver.settle(5000) { none.get().findViewById<View>(R.id.emptyView).isShown }
        assertTrue(!none.get().findViewById<View>(R.id.recyclerView).isShown)
        none.pause().stop().destroy()

        // vipuser is expected to have two paid orders.
        account("vipuser")
        val list = Robolectric.buildActivity(PurchaseHistoryActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        AppDriver.settle(5000) { rv.childCount == 2 }
        assertEquals(listOf(listOf("ORD20240101001", "Monthly", "¥30.00", "2024-01-01 10:00:00", "paid"),
            listOf("ORD20240201002", "Yearly", "¥288.00", "2024-02-01 12:30:00", "paid")),
            (0..1).map { row -> listOf(R.id.tvOrderId, R.id.tvPackageName, R.id.tvAmount, R.id.tvPurchaseTime, R.id.tvStatus)
                .map { rv.getChildAt(row).findViewById<TextView>(it).text.toString() } })
        // With records present, the empty view is hidden.
        assertTrue(!list.findViewById<View>(R.id.emptyView).isShown)
    }

    @Test
    fun chosenLanguageIsAppliedAndKept() {
        account()
        val first = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val language = opened(first.get(), R.id.itemLanguage)
        language.click(R.id.rbChineseSimplified)
        // Choosing a language changes both the default Locale and the app's configuration,
        // finishes the language screen and starts MainActivity.
        assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault())
        assertEquals(Locale.SIMPLIFIED_CHINESE, app.resources.configuration.locales[0])
        assertTrue(language.isFinishing)
        assertEquals(MainActivity::class.java, AppDriver.next()!!.javaClass)
        first.pause().stop().destroy()
        // A new profile screen reads the kept choice, so the choice outlived the screen where it
        // was made.
        assertEquals("中文简体", Robolectric.buildActivity(ProfileActivity::class.java).setup().get().text(R.id.tvLanguageValue))
    }

    @Test
    fun customerServiceOpensFromMainAndBackCloses() {
        account()
        val kefu = opened(mainScreen().get(), R.id.ivCustomerService)
        assertEquals(KefuActivity::class.java, kefu.javaClass)
        // The customer service screen shows the customer_service_toast text as its content.
        assertEquals(kefu.getString(R.string.customer_service_toast), kefu.text(R.id.tvContent))
        kefu.up()
        assertTrue(kefu.isFinishing)
    }

    @Test
    fun aboutShowsVersionPagesAndUpdateCheck() {
        account()
        val about = opened(opened(mainScreen().get(), R.id.ivProfile), R.id.itemAbout)
        // Version name and code are expected as "v1.10 (10)".
        assertEquals("v1.10 (10)", about.text(R.id.tvVersion))
        // Each item opens the web screen with its own title and loads the matching page from the
        // app's assets.
        for ((item, page) in listOf(R.id.itemPrivacyPolicy to "privacy", R.id.itemTermsOfService to "agreement")) {
            val web = opened(about, item)
            assertEquals(about.getString(if (page == "privacy") R.string.privacy_policy else R.string.terms_of_service),
                web.findViewById<Toolbar>(R.id.toolbar).title)
            assertEquals("file:///android_asset/$page.html", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        }
        about.click(R.id.itemCheckUpdate)
        // The update check is expected to report that the app is already the latest version.
        assertEquals(about.getString(R.string.already_latest_version), toast())
    }
}
