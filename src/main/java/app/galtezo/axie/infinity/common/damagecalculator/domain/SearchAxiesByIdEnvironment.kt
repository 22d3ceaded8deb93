/*
 * Adds nothing to AxieByIdEnvironment, whose searchAxieById every slot uses.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

interface SearchAxiesByIdEnvironment : AxieByIdEnvironment
