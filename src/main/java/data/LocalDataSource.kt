package data

import vocab.repo.VocabRepository

/**
 * The loaded phrases, in the repository's sorted order, for the slang list.
 */
class LocalDataSource(private val repository: VocabRepository) {
    fun getPhrases(): List<String> = repository.getPhrases()
}
