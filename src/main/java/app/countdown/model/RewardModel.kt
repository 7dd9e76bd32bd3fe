package app.countdown.model

/** The gold dialog's model: the dialog makes it lazily and reads none of its members. */
class RewardModel
