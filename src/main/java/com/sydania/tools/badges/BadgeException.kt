package com.sydania.tools.badges

/** Exceptions raised by badgers.  */
class BadgeException : Exception {

    /**
     * Instantiates a new Badger exception.
     *
     * @param message   the message
     * @param throwable the cause
     */
    constructor(message: String, throwable: Exception) : super(message, throwable)

    /**
     * Instantiates a new Badger exception.
     *
     * @param message the message
     */
    constructor(message: String) : super(message)
}
