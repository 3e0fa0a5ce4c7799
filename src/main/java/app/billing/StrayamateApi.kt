/*
 * Retrofit calls to the backend: terms fetched by a phrase query, a term posted that comes back as
 * the saved term, and a token map posted with the App Check token as a header.
 */
package app.billing

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import telrinor.noni.com.telrinor.data.Token
import telrinor.noni.com.telrinor.data.VocabTerm

/**
 * The app's backend. Its base URL is the api_base_url string resource.
 */
interface StrayamateApi {
    @GET("terms")
    suspend fun fetchTerms(@Query("phrase") phrase: String): List<VocabTerm>

    @POST("terms")
    suspend fun saveTerm(@Body term: VocabTerm): VocabTerm

    @POST("tokens")
    suspend fun postToken(@Body query: Map<String, Token>, @Header("X-Firebase-AppCheck") appCheckToken: String)
}
