package com.galtezo.mgframework.architecture

/**
 * Reads a part A of a whole S and writes a new part back into the whole.
 */
class Lens<S, A>(val get: (S) -> A, val set: (S, A) -> S) {
    operator fun <B> plus(other: Lens<A, B>): Lens<S, B> =
        Lens({ other.get(get(it)) }, { source, focus -> set(source, other.set(get(source), focus)) })

    operator fun <B> plus(other: Prism<A, B>): Optional<S, B> = asOptional() + other

    operator fun <B> plus(other: Optional<A, B>): Optional<S, B> = asOptional() + other
}

/**
 * Builds a whole S from a case A, and extracts that case from a whole, or null for other cases.
 */
class Prism<S, A>(val embed: (A) -> S, val extract: (S) -> A?)

/**
 * A part A of a whole S that may be missing: extract gives null then, and set leaves the whole as
 * it is.
 */
class Optional<S, A>(val extract: (S) -> A?, val set: (S, A) -> S) {
    operator fun <B> plus(other: Optional<A, B>): Optional<S, B> = Optional(
        { source -> extract(source)?.let(other.extract) },
        { source, focus -> extract(source)?.let { set(source, other.set(it, focus)) } ?: source }
    )

    operator fun <B> plus(other: Lens<A, B>): Optional<S, B> = this + other.asOptional()

    operator fun <B> plus(other: Prism<A, B>): Optional<S, B> =
        this + Optional(other.extract) { _, focus -> other.embed(focus) }
}

fun <S, A> Lens<S, A>.asOptional(): Optional<S, A> = Optional(get, set)
