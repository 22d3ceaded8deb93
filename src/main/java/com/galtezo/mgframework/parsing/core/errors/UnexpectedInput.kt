package com.galtezo.mgframework.parsing.core.errors

/**
 * Both arguments only go into the message text; no fields keep them.
 */
class UnexpectedInput(description: String, at: String) : ParserError("Unexpected input. Expected $description. Input $at")
