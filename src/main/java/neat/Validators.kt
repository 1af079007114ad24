/*
 * Collects named checks for a value; required and optional wrap the same set, so one definition
 * serves both null policies.
 */
package neat

import neat.internal.OptionalValidator
import neat.internal.RequiredValidator
import neat.internal.ValidatingFunction

/**
 * A labelled set of checks on a value of type [P], run by [required] or [optional].
 */
open class Validators<P>(val label: String) {
    // Keyed by message, in the order the checks were added, so messages come out in that order.
    internal val functions = linkedMapOf<String, ValidatingFunction<P, String>>()

    /**
     * Reusing a message replaces the earlier check but keeps that message's original position in
     * the map.
     */
    fun check(message: String, predicate: (P) -> Boolean) {
        functions[message] = ValidatingFunction({ if (predicate(it)) Valid(it) else Invalid(it, listOf(message)) }, message)
    }

    fun required(message: String): Validator<P> = RequiredValidator(this, message)

    fun optional(): Validator<P> = OptionalValidator(this)
}
