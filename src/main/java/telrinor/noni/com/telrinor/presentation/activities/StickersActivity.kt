/*
 * Builds the stickers screen in code, with no layout file. After injection it stacks one ImageView
 * per sticker in a vertical column inside a ScrollView.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import app.vocab.submit.LessonRepository
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp

/**
 * The premium stickers, one under the other.
 */
class StickersActivity : AppCompatActivity() {
    lateinit var lessonRepository: LessonRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the loop below, because reading the lateinit lessonRepository
        // while unset throws UninitializedPropertyAccessException.
        DaggerActivityComponent.builder()
            .providerModule(ProviderModule())
            .appComponent((application as StrayaMateApp).appComponent)
            .build()
            .injectStickers(this)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Each element is a drawable resource id, as setImageResource takes. An empty list leaves
        // a blank scrolling screen.
        lessonRepository.getStickers().forEach { sticker ->
            column.addView(ImageView(this).apply { setImageResource(sticker) })
        }
        // A ScrollView holds a single child, so the whole column goes in as one view and scrolls
        // when it is taller than the screen.
        setContentView(ScrollView(this).apply { addView(column) })
    }
}
