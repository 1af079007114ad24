/*
 * Exercises the validator DSL: a flat String validator under both required and optional, and a
 * nested Person validator whose expected messages list each property's nested checks before its
 * own.
 */
package neat

import kotlin.test.Test
import kotlin.test.assertEquals

class ValidatorsTest {
    private val name = Validators<String>("name").apply {
        check("name is too short") { it.length >= 2 }
        check("name must be capitalised") { it[0].isUpperCase() }
    }

    data class Address(val city: String, val zip: String)
    data class Person(val name: String, val age: Int, val address: Address?)

    private val person = CompoundValidators<Person>("person").apply {
        property(Person::name) { check("name is blank") { it.isNotBlank() } }
        property(Person::age) { check("age is negative") { it >= 0 } }
        property(Person::address) {
            // The property type is Address?, so this check must accept null itself.
            check("zip has not 4 characters") { it == null || it.zip.length == 4 }
            nested {
                property(Address::city) { check("city is blank") { it.isNotBlank() } }
                property(Address::zip) { check("zip is not numeric") { it.all(Char::isDigit) } }
            }
        }
    }

    @Test
    fun requiredFailsOnNullAndGathersFailingChecksInOrder() {
        val validator = name.required("name is required")
        assertEquals(Invalid(null, listOf("name is required")), validator.validate(null))
        // "x" is one character and lowercase, so both checks fail, listed in the order they were
        // added.
        assertEquals(Invalid("x", listOf("name is too short", "name must be capitalised")), validator.validate("x"))
        assertEquals(Valid("Ada"), validator.validate("Ada"))
    }

    @Test
    fun optionalPassesNullAndChecksValues() {
        val validator = name.optional()
        assertEquals(Valid(null), validator.validate(null))
        // "bo" meets the two-character minimum, so only the capitalisation message remains.
        assertEquals(Invalid("bo", listOf("name must be capitalised")), validator.validate("bo"))
    }

    @Test
    fun compoundChecksPropertiesWithNestedMessagesFirst() {
        // A space is blank, -1 is negative, the city is empty and "18a15" has five characters
        // including a letter, so every check fails.
        val bad = Person(" ", -1, Address("", "18a15"))
        val messages = listOf("name is blank", "age is negative", "city is blank", "zip is not numeric", "zip has not 4 characters")
        assertEquals(Invalid(bad, messages), person.required("person is required").validate(bad))
        val good = Person("Ada", 36, Address("London", "1815"))
        assertEquals(Valid(good), person.optional().validate(good))
        val homeless = good.copy(address = null)
        // A null address passes its own check, and the expected Valid shows that its nested city
        // and zip checks are not run.
        assertEquals(Valid(homeless), person.optional().validate(homeless))
    }
}
