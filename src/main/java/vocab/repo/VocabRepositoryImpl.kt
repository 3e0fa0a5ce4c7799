/*
 * Wraps an API client as a vocabulary repository whose remote calls catch exceptions and return
 * Result errors, with an unknown host reported as a network error and anything else as unknown.
 * loadTerms fills a phrase-sorted set that findTerm, getSortedTerms and getPhrases read, so a load
 * must succeed before those are called or the lateinit access throws. Each load empties the phrase
 * cache so getPhrases rebuilds it from the new terms.
 */
package vocab.repo

import app.billing.ErrorType
import app.billing.Result
import app.billing.StrayamateApi
import java.net.UnknownHostException
import java.util.Comparator
import java.util.SortedSet
import telrinor.noni.com.telrinor.data.Token
import telrinor.noni.com.telrinor.data.VocabTerm

class VocabRepositoryImpl(private val api: StrayamateApi): VocabRepository {
    private lateinit var sortedTerms: SortedSet<VocabTerm>
    private var phraseCache = listOf<String>()

    private fun Throwable.toErrorResult():Result {
        return when (this) {
            is UnknownHostException -> Result.Error(
                ErrorType.Network
            )
            else -> Result.Error(
                ErrorType.Unknown
            )
        }
    }

    class PhraseComparator : Comparator<VocabTerm> {
        // A null term compares as equal to anything
        override fun compare(p1: VocabTerm?, p2: VocabTerm?): Int
        {
            var result = 0
            if (p1 != null && p2 != null) {
                result = p1.phrase.compareTo(p2.phrase)
            }
            return result
        }
    }

    override suspend fun saveTerm(term: VocabTerm): Result
    {
        return try {
            api.saveTerm(term)
            Result.Success(Unit)
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }

    override fun findTerm(phrase: String): VocabTerm {
       // Throws NoSuchElementException when no loaded term has exactly this phrase.
       return sortedTerms.first { it.phrase == phrase }
    }

    override suspend fun loadTerms(phrase: String, onResult: (result:Result) -> Unit) {
        try {
            val terms = api.fetchTerms(phrase)
            // A sorted set treats a comparison of 0 as a duplicate and keeps the first one added,
            // so two fetched terms with phrase "dog" end up as one entry.
            sortedTerms = terms.toSortedSet(PhraseComparator())
            phraseCache = listOf()
            onResult(Result.Success(sortedTerms))
        }
        catch (exception:Exception) {
            // A failed fetch leaves the previously loaded terms and phrase cache as they were.
            onResult(exception.toErrorResult())
        }
    }
    override suspend fun submitToken(pushToken:String, uuid:String, appCheckToken:String) : Result {
        return try {
              val token = Token(uuid, pushToken)
              // The token is sent wrapped under a single "data" key.
              val query = mapOf("data" to  token)
              api.postToken(query, appCheckToken)
              Result.Success(true)
          }
          catch (exception:Exception) {
              exception.toErrorResult()
          }
    }

    override fun getSortedTerms() : List<VocabTerm>
    {
        return sortedTerms.toList()
    }

    override fun getPhrases() : List<String>
    {
        // An empty cache is rebuilt on every call; once filled, it is kept until loadTerms replaces
        // the terms.
        return if (phraseCache.isNotEmpty()) phraseCache else {
            phraseCache = sortedTerms.map { it.phrase }
            return phraseCache
        }
    }

}
