package app.vocab.submit

import telrinor.noni.com.telrinor.R

/**
 * The premium sticker set, as drawable ids.
 */
class LessonRepository {
    fun getStickers(): List<Int> = listOf(
        R.drawable.sticker_gday, R.drawable.sticker_no_worries, R.drawable.sticker_fair_dinkum,
        R.drawable.sticker_arvo, R.drawable.sticker_crikey, R.drawable.sticker_good_on_ya
    )
}
