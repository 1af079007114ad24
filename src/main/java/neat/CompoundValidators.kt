/*
 * Builds, through a DSL, a tree of validators for an object: each property call appends a
 * PropertyValidators in declaration order, and nested gives a property its own CompoundValidators,
 * so checks reach any depth.
 */
package neat

import kotlin.reflect.KProperty1

/**
 * Validators of an object of type [P], checked property by property.
 */
class CompoundValidators<P>(label: String) : Validators<P>(label) {
    internal val properties = mutableListOf<PropertyValidators<P, *>>()

    fun <V> property(property: KProperty1<P, V>, init: PropertyValidators<P, V>.() -> Unit) {
        properties.add(PropertyValidators(property).apply(init))
    }
}

/**
 * Validators of the value of [property], optionally with [nested] validators of its own properties.
 */
class PropertyValidators<P, V>(val property: KProperty1<P, V>) : Validators<V>(property.name) {
    internal var nested: CompoundValidators<Any?>? = null

    // Stored as Any? because validateRecursively reads values without knowing their types.
    @Suppress("UNCHECKED_CAST")
    fun nested(init: CompoundValidators<V & Any>.() -> Unit) {
        // The nested validators are labelled with the property's name, and calling nested a second
        // time replaces the first set.
        nested = CompoundValidators<V & Any>(property.name).apply(init) as CompoundValidators<Any?>
    }
}
