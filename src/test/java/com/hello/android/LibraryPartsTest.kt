/*
 * Checks two library pieces under Robolectric: the hosts summary provider's count of host names in
 * an EditTextPreference, and the generated toolbar view binding's inflate and bind entry points,
 * including its null check.
 */
package com.hello.android

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.preference.EditTextPreference
import com.github.shadowsocks.core.databinding.ToolbarLightDarkBinding
import com.github.shadowsocks.preference.HostsSummaryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

    @Test
    fun hostsSummaryCountsHostNames() {
        val pref = EditTextPreference(activity)
        // Three hosts for the first text only works out if a.example and A.example count once; the
        // empty text still gives the plural form "0 hosts".
        assertEquals(listOf("3 hosts", "1 host", "0 hosts"),
            listOf("127.0.0.1 a.example b.example # c.example\n10.0.0.1 A.example c.example", "::1 a.example", "").map {
                pref.text = it
                HostsSummaryProvider.provideSummary(pref).toString()
            })
    }

    @Test
    fun toolbarBindingInflatesAndBinds() {
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        for (binding in listOf(ToolbarLightDarkBinding.inflate(inflater), ToolbarLightDarkBinding.inflate(inflater, parent, true))) {
            // The binding's root and its toolbar are the same object, whether it is inflated alone
            // or attached to parent.
            assertSame(binding.root, binding.toolbar)
            assertEquals(com.github.shadowsocks.core.R.id.toolbar, binding.toolbar.id)
        }
        // bind on the view that the attaching inflate added gives back that same view as toolbar.
        assertSame(parent.getChildAt(0), ToolbarLightDarkBinding.bind(parent.getChildAt(0)).toolbar)
        val error = try {
            // Called through reflection so Kotlin accepts a null argument. The binding's own check
            // then throws a NullPointerException whose message is the view name, and invoke wraps
            // it in InvocationTargetException.
            ToolbarLightDarkBinding::class.java.getMethod("bind", View::class.java).invoke(null, null)
            null
        } catch (e: InvocationTargetException) { e.cause }
        assertEquals("rootView", (error as NullPointerException).message)
    }
}
