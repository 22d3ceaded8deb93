/*
 * Closed set of report periods; each object's name is sent as the period query value.
 */
package app.galtezo.axie.infinity.common.share.data

sealed interface SharePeriod {
    val name: String
    object Daily: SharePeriod {
        override val name = "DAILY"
    }
    object Weekly: SharePeriod {
        override val name = "WEEKLY"
    }
    object Monthly: SharePeriod {
        override val name = "MONTHLY"
    }
}
