/*
 * Contract for checking a possibly null value and reporting its Validity.
 */
package neat

/**
 * Validates a value of type [P], which may be `null`.
 */
interface Validator<P> {
    val label: String

    fun validate(value: P?): Validity<P>
}
