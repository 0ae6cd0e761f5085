package data.enum_

/**
 * The two kinds of card in a round.
 */
enum class StepTypes {
    GUESS,
    CHALLENGE
}
