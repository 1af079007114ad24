package neat.internal

import kotlin.PublishedApi
import neat.CompoundValidators
import neat.Valid
import neat.Validator
import neat.Validators
import neat.Validity
import neat.aggregate

/**
 * Internal validator that delegates to [Validators] but gets skipped
 * in case the value of type [P] is `null`.
 *
 * @param P type of value being validated
 */
@PublishedApi
internal class OptionalValidator<P>(
    val validators: Validators<P>
) : Validator<P> {

    override val label: String = validators.label

    override fun validate(value: P?): Validity<P> {
        // A null value counts as valid without running any validator, which is what makes the
        // wrapped checks optional.
        return if (value == null) {
            Valid(value)
        } else {
            // Compound validators are checked property by property through validateRecursively;
            // other validators just run their own functions on the value.
            if (validators is CompoundValidators) {
                @Suppress("UNCHECKED_CAST")
                aggregate(validateRecursively(validators as CompoundValidators<Any?>, value), value)
            } else {
                aggregate(validators.functions.values.map { it.function(value) }, value)
            }
        }
    }
}
