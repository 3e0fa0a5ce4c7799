/*
 * Checks that PlacesActivity's recycler lists 106 places, binds the first and the last with their
 * description, location and image resource, and that its back button finishes the screen. Rows are
 * built by asking the adapter directly for a holder of view type 0 and binding it to a position,
 * so no layout pass or scrolling is needed.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telrinor.noni.com.telrinor.R

@RunWith(RobolectricTestRunner::class)
class PlacesActivityTest {
    @Test
    fun listBindsEveryCatalogPlaceInOrder() {
        val places = Robolectric.buildActivity(PlacesActivity::class.java).setup().get()
        val list = places.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        // This count pins the catalog size; adding or removing a place breaks both this check and
        // the last-index case at 105.
        assertEquals(106, adapter.itemCount)
        fun row(position: Int) = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        for ((position, expected) in mapOf(
            0 to listOf("A beach near Airey's inlet, Victoria.", "Airey's inlet, Victoria, Australia", R.drawable.beach_aireys_inlet),
            105 to listOf("Springbrook National park, Queensland", "Springbrook National park, Queensland, Australia", R.drawable.springbrook_qld))) {
            val row = row(position)
            // Each row's image is compared by the resource it was created from, read through the
            // drawable's shadow.
            assertEquals(expected, listOf(row.findViewById<TextView>(R.id.placeDescription).text.toString(),
                row.findViewById<TextView>(R.id.placeLocation).text.toString(),
                shadowOf(row.findViewById<ImageView>(R.id.placeImage).drawable).createdFromResId))
        }
        places.findViewById<android.view.View>(R.id.backButton).performClick()
        assertEquals(true, places.isFinishing)
    }
}
