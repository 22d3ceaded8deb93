/*
 * Immutable holders for parser outputs of four to six parts, with value equality and
 * destructuring.
 */
package com.galtezo.mgframework.parsing.core.parsers

/**
 * Flat outputs of take4, take5 and take6.
 */
data class Tuple4<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

/**
 * The out types let a Tuple5 of Ints be used as a Tuple5 of Numbers.
 */
data class Tuple5<out A, out B, out C, out D, out E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)

data class Tuple6<out A, out B, out C, out D, out E, out F>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F
)
