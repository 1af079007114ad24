/*
 * Walks a compound validator tree over a value depth-first, reading each property and collecting
 * its nested results before its own function results into one flat list for aggregation.
 */
package neat.internal

import neat.CompoundValidators
import neat.Validity

@Suppress("UNCHECKED_CAST")
internal fun validateRecursively(validators: CompoundValidators<Any?>, value: Any?): List<Validity<*>> {
    return validators.properties.flatMap { propertyValidator ->
        val propertyValue = propertyValidator.property.get(value)
        val nested = propertyValidator.nested
        // A property without nested validators, or holding null, adds no nested results.
        val nestedResults = if (nested == null || propertyValue == null) listOf() else validateRecursively(nested, propertyValue)
        // Own functions still run when the property is null, unlike nested validators.
        val ownResults = propertyValidator.functions.values.map { (it.function as (Any?) -> Validity<Any>)(propertyValue) }
        nestedResults + ownResults
    }
}
