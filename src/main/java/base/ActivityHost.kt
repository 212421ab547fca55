package base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity base of the app's screens. Views are looked up once and kept; a missing id is not
 * kept, so it is looked up again on the next call.
 */
open class ActivityHost : AppCompatActivity() {
    private val cachedViews = HashMap<Int, View>()

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> findCachedView(id: Int): T? {
        val view = cachedViews[id] ?: findViewById<View>(id)?.also { cachedViews[id] = it }
        return view as T?
    }
}
