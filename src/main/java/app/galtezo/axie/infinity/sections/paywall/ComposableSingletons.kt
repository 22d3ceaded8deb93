/*
 * Holds two composable lambdas as top-level values: a lock icon with no content description, and
 * the pro list item view tied to the cards trigger.
 */
package app.galtezo.axie.infinity.sections.paywall

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger

internal val lambda_1 = 
  @Composable
  { 
    Icon(
      painter = rememberImageResource(MR.images.lock),
      contentDescription = null,
    )
    
  }

internal val lambda_2 = 
  @Composable
  { 
    
    GetGaltezoProListItemView(trigger = PaywallTrigger.CardsCta)
    
  }
