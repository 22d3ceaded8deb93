/*
 * compose runs g first, then the receiver; then runs the receiver first, then g.
 */
package app.galtezo.axie.infinity.common.utils

infix fun <A, B, C> ((B) -> C).compose(g: (A) -> B): (A) -> C = { x -> this(g(x)) }

infix fun <A, B, C> ((A) -> B).then(g: (B) -> C): (A) -> C = { x -> g(this(x)) }
