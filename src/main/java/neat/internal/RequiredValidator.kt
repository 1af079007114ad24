package neat.internal

import kotlin.PublishedApi
import neat.CompoundValidators
import neat.Invalid
import neat.Validator
import neat.Validators
import neat.Validity
import neat.aggregate

/**
 * Internal validator that delegates to [Validators] but fails
 * in case the value of type [P] is `null`.
 *
 * @param P type of value being validated
 */
@PublishedApi
internal class RequiredValidator<P>(
    val validators: Validators<P>,
    val message: String
) : Validator<P> {

    override val label: String = validators.label

    @Suppress("UNCHECKED_CAST")
    override fun validate(value: P?): Validity<P> {
        // Results from either branch go into this one list, so a single aggregate call builds the
        // outcome.
        val list = mutableListOf<Validity<*>>()

        if (value == null) {
            // A null value fails with only the configured message, and no other validator runs.
            list.add(Invalid(value, listOf(message)))
        } else {
            if (validators is CompoundValidators) {
                list.addAll(validateRecursively(validators as CompoundValidators<Any?>, value))
            } else {
                list.addAll(validators.functions.values.map { it.function(value) })
            }
        }

        return aggregate(list, value)
    }

}
