package app.core

/** A patient's gender as the gateway gives it ("Male"/"M", "Female"/"F"), or UNKNOWN. */
enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN
}
