package app.billing

/**
 * Outcome of a backend call: Success carries the value, Error the kind of failure.
 */
sealed class Result {
    data class Success(val value: Any) : Result()

    data class Error(val type: ErrorType) : Result()
}

enum class ErrorType {
    Network, Unknown
}
