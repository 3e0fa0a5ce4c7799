package vocab.repo

import app.billing.ErrorType
import app.billing.Result
import app.billing.StrayamateApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import telrinor.noni.com.telrinor.data.Token
import telrinor.noni.com.telrinor.data.VocabTerm
import java.io.IOException
import java.net.UnknownHostException

class VocabRepositoryImplTest {
    private class Api(var terms: List<VocabTerm>, var failure: Exception? = null) : StrayamateApi {
        val posted = mutableListOf<Pair<Map<String, Token>, String>>()
        override suspend fun fetchTerms(phrase: String) = failure?.let { throw it } ?: terms
        override suspend fun saveTerm(term: VocabTerm) = failure?.let { throw it } ?: term
        override suspend fun postToken(query: Map<String, Token>, appCheckToken: String) {
            failure?.let { throw it }
            posted += query to appCheckToken
        }
    }

    private fun term(phrase: String, description: String = "d") = VocabTerm(phrase, "noun", "u", description, "", "")

    @Test
    fun loadedTermsAreSortedByPhraseWithOneEntryPerPhrase() = runBlocking {
        val api = Api(listOf(term("servo"), term("arvo"), term("servo", "again")))
        val repository = VocabRepositoryImpl(api)
        var result: Result? = null
        repository.loadTerms("") { result = it }

        assertTrue(result is Result.Success)
        assertEquals(listOf("arvo", "servo"), repository.getPhrases())
        assertEquals("d", repository.findTerm("servo").description)

        // A later load replaces the phrases too
        api.terms = listOf(term("bonzer"))
        repository.loadTerms("") {}
        assertEquals(listOf("bonzer"), repository.getPhrases())
    }

    @Test
    fun failuresMapToNetworkOnlyForAnUnknownHost() = runBlocking {
        val api = Api(emptyList(), UnknownHostException())
        val repository = VocabRepositoryImpl(api)
        var loaded: Result? = null
        repository.loadTerms("") { loaded = it }
        assertEquals(Result.Error(ErrorType.Network), loaded)
        assertEquals(Result.Error(ErrorType.Network), repository.saveTerm(term("arvo")))

        api.failure = IOException("refused")
        assertEquals(Result.Error(ErrorType.Unknown), repository.saveTerm(term("arvo")))
        assertEquals(Result.Error(ErrorType.Unknown), repository.submitToken("push", "uuid", "check"))
    }

    @Test
    fun theTokenGoesUnderDataWithTheInstallIdAndTheAppCheckHeader() = runBlocking {
        val api = Api(emptyList())
        assertTrue(VocabRepositoryImpl(api).submitToken("push", "uuid", "check") is Result.Success)
        assertEquals(mapOf("data" to Token("uuid", "push")) to "check", api.posted.single())
    }
}
