/*
 * Environment for the damage-calculator search, declaring no members beyond
 * SearchAxiesByIdEnvironment.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

interface SearchAxieDamageCalculatorEnvironment :
    SearchAxiesByIdEnvironment {

}
