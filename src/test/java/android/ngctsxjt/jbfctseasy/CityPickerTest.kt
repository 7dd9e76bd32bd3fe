/*
 * Robolectric tests cover the city picker: setting up its database from assets, the selection
 * path, the list adapter's letter headers and click forwarding, and the search filter. openPicker
 * expects activity setup to throw an SQLiteException raised inside parseCities, then returns the
 * partly started activity for later checks. The adapter tests use City objects built by city()
 * with a name, pinyin and first letter.
 */
package android.ngctsxjt.jbfctseasy

import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.tz.gg.zz.citypicker.ui.CityPickerActivity
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView
import lib.city.picker.core.impl.adapter.CityListAdapter
import lib.city.picker.core.impl.adapter.CitySearchAdapter
import lib.city.picker.core.impl.model.City
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CityPickerTest {

    private fun city(name: String, pinyin: String, letter: String) =
        City().apply { this.name = name; this.pinyin = pinyin; firstLetter = letter }

    private fun openPicker(): CityPickerActivity {
        val controller = Robolectric.buildActivity(CityPickerActivity::class.java)
        // the city query's SQL is hidden, so reading its rows fails
        val error = assertThrows(SQLiteException::class.java) { controller.setup() }
        // Confirms the failure came from parsing the city rows, not from an earlier step such as
        // copying the database.
        assertTrue(error.stackTrace.any { it.methodName == "parseCities" })
        // The activity is usable after the failed setup, because the controller already created
        // it.
        return controller.get()
    }

    @Test
    fun pickerCopiesTheCityDatabaseOutOfAssetsThenStopsAtTheHiddenCityQuery() {
        val app = RuntimeEnvironment.getApplication()
        // Deleting the database file means the copy must happen during this test's setup.
        app.getDatabasePath("city.db").delete()
        val activity = openPicker()
        // the copy starts with the asset's bytes (the open helper adds its own pages after them)
        val asset = app.assets.open("city.db").use { it.readBytes() }
        // The first 16 bytes of the asset and of the copied database must match.
        assertEquals(String(asset, 0, 16), app.getDatabasePath("city.db").inputStream().use { String(it.readNBytes(16)) })
        // allCities stays null because parsing the rows failed.
        assertNull(activity.allCities)
    }

    @Test
    fun pickingACityStopsAtTheHiddenHistoryTableBeforeTheResult() {
        val activity = openPicker()
        val picked = city("Beijing", "beijing", "B").apply { code = "101010100" }
        // Selection must throw before any result is delivered, so the activity is not finishing.
        assertThrows(SQLiteException::class.java) { activity.onCitySelected(picked) }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun cityListShowsEachLetterOverItsFirstCityAndHandsOnTheTappedCity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RefreshRecyclerView(activity)
        activity.setContentView(list, ViewGroup.LayoutParams(-1, -1))
        val adapter = CityListAdapter(activity, Color.RED)
        list.setLayoutManager(LinearLayoutManager(activity))
        list.setAdapter(adapter)
        // Registers one header view under the key headerCount + 10000, so adapter position 0 is
        // the header and the three cities sit at positions 1..3.
        list.adapter.headerViews.put(list.adapter.headerCount + 10000, TextView(activity))
        var picked: City? = null
        list.setOnItemClickListener { picked = it }
        adapter.items = listOf(city("Anqing", "anqing", "A"), city("Anshan", "anshan", "A"), city("Beijing", "beijing", "B"))
        adapter.notifyDataSetChanged()
        ShadowLooper.idleMainLooper()

        assertEquals(1, adapter.headerCount)
        val rows = (1..3).map { list.recyclerView.findViewHolderForAdapterPosition(it) as CityListAdapter.CityHolder }
        // A letter shows only above the first city of its letter: Anqing (A) shows it, Anshan (A)
        // hides it, Beijing (B) shows it.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.letter.visibility })
        assertEquals("B", rows[2].letter.text.toString())
        // A click on a row's name must reach the list's item click listener with that row's City.
        rows[2].name.performClick()
        assertEquals("Beijing", picked?.name)
    }

    @Test
    fun searchFindsCitiesByNameOrPinyinStart() {
        val cities = listOf(city("北京", "beijing", "B"), city("南京", "nanjing", "N"), city("上海", "shanghai", "S"))
        val search = CitySearchAdapter(RuntimeEnvironment.getApplication(), cities, null)
        fun find(text: String): List<String> {
            var done = false
            // Filtering runs off the main thread; the completion callback sets done, which is
            // polled up to 200 times at 10 ms while idling the main looper.
            search.filter.filter(text) { done = true }
            var tries = 0
            while (!done && tries++ < 200) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
            return (0 until search.count).map { search.getItem(it).name }
        }
        // Results come back in input order: both names that contain 京 match, and "sh" matches only
        // the city with pinyin shanghai.
        assertEquals(listOf("北京", "南京"), find("京"))
        assertEquals(listOf("上海"), find("sh"))
    }
}
