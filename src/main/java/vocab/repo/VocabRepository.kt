package vocab.repo

import app.billing.Result
import telrinor.noni.com.telrinor.data.VocabTerm

/**
 * The slang terms and the push-token registration, backed by the app's backend.
 */
interface VocabRepository {
    suspend fun saveTerm(term: VocabTerm): Result

    fun findTerm(phrase: String): VocabTerm

    suspend fun loadTerms(phrase: String, onResult: (result: Result) -> Unit)

    suspend fun submitToken(pushToken: String, uuid: String, appCheckToken: String): Result

    fun getSortedTerms(): List<VocabTerm>

    fun getPhrases(): List<String>
}
