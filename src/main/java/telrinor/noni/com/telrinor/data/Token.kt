/*
 * Holds a uuid paired with a token string, kept through code shrinking.
 */
package telrinor.noni.com.telrinor.data

import androidx.annotation.Keep

@Keep
data class Token(
        val uuid: String,
        val token: String
)
