package neat.internal

import neat.Validity

/**
 * Internal class used to work around generic variance limitations
 */
internal open class ValidatingFunction<out T: Any?, D: Any?>(function: (T) -> Validity<T>, val metadata: D) {
    /**
     * Stores function with T as a parameter type despite the out variance.
     */
    val function: (@UnsafeVariance T) -> Validity<T> = function
}
