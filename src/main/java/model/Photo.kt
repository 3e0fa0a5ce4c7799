package model

/**
 * One catalog photo: its place, its drawable's name and what it shows.
 */
data class Photo(val location: String, val fileName: String, val description: String)
