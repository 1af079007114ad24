/*
 * Models a validation outcome and merges several outcomes into one.
 */
package neat

/**
 * Outcome of validating a value of type [T]: either [Valid] or [Invalid].
 */
sealed class Validity<out T> {
    abstract val value: T?
}

/**
 * The value passed every check.
 */
data class Valid<T>(override val value: T?) : Validity<T>()

/**
 * The value failed at least one check; [messages] tell which.
 */
data class Invalid<T>(override val value: T?, val messages: List<String>) : Validity<T>()

/**
 * Gathers [results] into one [Validity] for [value], keeping the messages in the order of the list.
 */
internal fun <T> aggregate(results: List<Validity<*>>, value: T?): Validity<T> {
    val invalids = results.filterIsInstance<Invalid<*>>()
    /**
     * For example, results Valid, Invalid([a]) and Invalid([b, c]) give Invalid(value, [a, b, c]);
     * an empty list gives Valid(value).
     */
    return if (invalids.isEmpty()) Valid(value) else Invalid(value, invalids.flatMap { it.messages })
}
