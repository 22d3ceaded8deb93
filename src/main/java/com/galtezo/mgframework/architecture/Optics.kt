package com.galtezo.mgframework.architecture

/**
 * Reads a part A of a whole S and writes a new part back into the whole.
 */
class Lens<S, A>(val get: (S) -> A, val set: (S, A) -> S) {
    operator fun <B> plus(other: Lens<A, B>): Lens<S, B> =
        Lens({ other.get(get(it)) }, { source, focus -> set(source, other.set(get(source), focus)) })

    operator fun <B> plus(other: Prism<A, B>): Optional<S, B> = Optional(get, set) + other

    operator fun <B> plus(other: Optional<A, B>): Optional<S, B> = Optional(get, set) + other
}

/**
 * Builds a whole S from a case A, and extracts that case from a whole, or null for other cases.
 */
class Prism<S, A>(val embed: (A) -> S, val extract: (S) -> A?) {
    operator fun <B> plus(other: Prism<A, B>): Prism<S, B> =
        Prism({ embed(other.embed(it)) }, { source -> extract(source)?.let(other.extract) })
}

/**
 * A part A of a whole S that may be missing: extract gives null then, and set leaves the whole as
 * it is.
 */
class Optional<S, A>(val extract: (S) -> A?, val set: (S, A) -> S) {
    operator fun <B> plus(other: Optional<A, B>): Optional<S, B> = Optional(
        { source -> extract(source)?.let(other.extract) },
        { source, focus -> extract(source)?.let { set(source, other.set(it, focus)) } ?: source }
    )

    operator fun <B> plus(other: Lens<A, B>): Optional<S, B> = this + Optional(other.get, other.set)

    operator fun <B> plus(other: Prism<A, B>): Optional<S, B> =
        this + Optional(other.extract) { _, focus -> other.embed(focus) }
}

/**
 * A lens on a nullable part reads as missing while the part is null; set only ever writes a
 * present value.
 */
@Suppress("UNCHECKED_CAST")
fun <S, A : Any> Lens<S, out A?>.asOptional(): Optional<S, A> =
    (this as Lens<S, A?>).let { Optional(it.get, it.set) }
