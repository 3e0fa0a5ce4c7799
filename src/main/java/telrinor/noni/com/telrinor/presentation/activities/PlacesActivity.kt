/*
 * Lists places in a vertical RecyclerView, giving the photos from PhotoCatalog's shared instance
 * to a PlaceAdapter. It also wires a back button and applies system bar insets as margins on the
 * root view. Dependencies are injected before the list is built.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.enableEdgeToEdge
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import app.photos.PhotoCatalog
import databinding.ActivityPlacesBinding
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import adapters.PlaceAdapter

class PlacesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlacesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        injectDependencies()

        // Assign click handlers
        val backButton = binding.backButton
        backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setupRecyclerView()

        // Apply system bar insets as margins on the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The cast needs MarginLayoutParams on the root, otherwise it throws
            // ClassCastException.
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBars.left
            mlp.bottomMargin = systemBars.bottom
            mlp.rightMargin = systemBars.right
            mlp.topMargin = systemBars.top
            view.layoutParams = mlp
            // CONSUMED keeps the insets from reaching children, so the list itself gets no extra
            // padding for the bars.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun injectDependencies() {
        (application as StrayaMateApp).run {
            DaggerActivityComponent
                .builder()
                .providerModule(ProviderModule())
                .appComponent(appComponent)
                .build()
                .injectPlaces(this@PlacesActivity)
        }
    }

    /**
     * Set up RecyclerView with all places from PhotoCatalog.
     */
    private fun setupRecyclerView() {
        // The catalog's list is read once here, so later changes reach the screen only if the
        // adapter itself observes them.
        val photos = PhotoCatalog.getInstance().photos
        val adapter = PlaceAdapter(photos, this)
        // The default LinearLayoutManager lays items out vertically, one per row.
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(layoutManager)
    }
}
