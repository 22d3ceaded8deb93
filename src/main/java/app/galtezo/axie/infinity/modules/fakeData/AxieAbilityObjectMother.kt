/*
 * Defines four fixed plant-class ability cards that both plantito fixtures list, in this order, as
 * their abilities. Every field is a literal, so each access returns the same values and nothing is
 * computed or fetched.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxiePart
import app.galtezo.axie.infinity.common.axie.data.models.AxiePartType

/**
 * Every ability here has an empty id, melee expectType, defaultAttack 1 and a null
 * attackMultiplier. Only the names, texts, images, energy, defense and part differ.
 */
object AxieAbilityObjectMother {
    /**
     * The AxiePart id here is "1", but the Pumpkin back in the plantito parts lists has id "3".
     * The ids in this object run from 1 to 4 and do not match those lists; only the part names and
     * types line up.
     */
    val octoberTreat =  AxieAbility(
        id = "",
        name = "October Treat",
        description = "Draw a card if this Axie's shield doesn't break this round.",
        iconURL = "https://storage.googleapis.com/axie-cdn/game/cards/effect-icons/draw-card.png",
        imageURL = "https://storage.googleapis.com/axie-cdn/game/cards/base/plant-back-12.png",
        defaultEnergy = 0,
        defaultDefense = 110,
        defaultAttack = 1,
        expectType = "melee",
        cardClass = "plant",
        axiePart = AxiePart("1", "Pumpkin", AxieClass.Plant, AxiePartType.Back),
        attackMultiplier = null
    )

    /**
     * This is the mouth card on the Serious part, with defaultEnergy and defaultDefense both 30.
     */
    val vegetalBite =  AxieAbility(
        id = "",
        name = "Vegetal Bite",
        description = "Steal 1 energy from your opponent when comboed with another card.",
        iconURL = "https://storage.googleapis.com/axie-cdn/game/cards/effect-icons/gain-energy.png",
        imageURL = "https://storage.googleapis.com/axie-cdn/game/cards/base/plant-mouth-02.png",
        defaultEnergy = 30,
        defaultDefense = 30,
        defaultAttack = 1,
        expectType = "melee",
        cardClass = "plant",
        axiePart = AxiePart("2", "Serious", AxieClass.Plant, AxiePartType.Mouth),
        attackMultiplier = null
    )

    /**
     * This is the horns card on the Cactus part, and its defaultEnergy of 110 is the highest of
     * the four.
     */
    val pricklyTrap =  AxieAbility(
        id = "",
        name = "Prickly Trap",
        description = "Deal 120% damage if this Axie attacks last.",
        iconURL = "https://storage.googleapis.com/axie-cdn/game/cards/effect-icons/raise-damage.png",
        imageURL = "https://storage.googleapis.com/axie-cdn/game/cards/base/plant-horn-10.png",
        defaultEnergy = 110,
        defaultDefense = 20,
        defaultAttack = 1,
        expectType = "melee",
        cardClass = "plant",
        axiePart = AxiePart("3", "Cactus", AxieClass.Plant, AxiePartType.Horns),
        attackMultiplier = null
    )

    /**
     * This is the tail card on the Hot Butt part, and it is the last entry in both plantito
     * ability lists.
     */
    val spicySurprise =  AxieAbility(
        id = "",
        name = "Spicy Surprise",
        description = "Disable target's mouth cards next round.",
        iconURL = "https://storage.googleapis.com/axie-cdn/game/cards/effect-icons/disable-ability.png",
        imageURL = "https://storage.googleapis.com/axie-cdn/game/cards/base/plant-tail-12.png",
        defaultEnergy = 90,
        defaultDefense = 50,
        defaultAttack = 1,
        expectType = "melee",
        cardClass = "plant",
        axiePart = AxiePart("4", "Hot Butt", AxieClass.Plant, AxiePartType.Tail),
        attackMultiplier = null
    )
}
