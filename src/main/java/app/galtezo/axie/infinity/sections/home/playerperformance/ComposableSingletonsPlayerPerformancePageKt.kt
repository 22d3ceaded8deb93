/*
 * Holds ready-made composable lambdas for the player performance page, including an icon, a list
 * spacer, button labels, an empty-SLP message and whole-screen samples. The page sample wires a
 * Store to an in-memory environment whose report fetch returns a fixed sample report instead of
 * loading one. errorView and emptyView render the alternate screens with inert callbacks. Each
 * lambda is a field of a single object, so it is built once and reused rather than recreated at
 * each call site.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportEnvironment
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.playerperformance.reducer
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.data.SharePeriod
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.PlayerPerformanceObjectMother

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.ioScheduler as reaktiveIoScheduler
import com.badoo.reaktive.scheduler.mainScheduler as reaktiveMainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider

public object ComposableSingletonsPlayerPerformancePageKt {
  /**
   * Draws a white 24 dp share icon, and its content description is a literal string rather than a
   * localized resource.
   */
  internal val shareIcon: @Composable () -> Unit = {
    Icon(rememberImageResource(MR.images.share), "share", modifier = Modifier.size(24.dp), tint =
        Color.White)
  }

  /**
   * The LazyItemScope receiver lets this be passed directly as a lazy list item, where it adds 32
   * dp of vertical space.
   */
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(32.dp))
  }

  /**
   * Uses the platform's built-in OK string, so the label follows the device locale without an app
   * resource.
   */
  internal val okLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(android.R.string.ok), style = MaterialTheme.typography.xsBoldBody)
  }

  internal val emptySlpMessage: @Composable () -> Unit = {
    Text(text = getStringResource(MR.strings.playerPerformance_EmptySLP_Message), color =
        Color.White, style = MaterialTheme.typography.xsBoldBody)
  }

  /**
   * The two weight(1f) spacers split the free row width equally and so center the label; dropping
   * either one pushes the text to an edge.
   */
  internal val errorButtonLabel: @Composable RowScope.() -> Unit = {
    Spacer(modifier = Modifier.weight(1f))
    Text(text = getStringResource(MR.strings.playerPerformance_Error_Button), color =
        GaltezoColors.primary, style = MaterialTheme.typography.sBoldBody)
    Spacer(modifier = Modifier.weight(1f))
  }

  /**
   * The store starts for wallet "xxx" as the current user with an SLP-to-USD ratio of 0.3, and
   * PlayerPerformanceReportState.reducer drives every later state change.
   */
  internal val page: @Composable () -> Unit = {
    Page(store = Store(initialState =
        PlayerPerformanceReportState(walletId = "xxx", itsMe = true, profileName = "", slpUsdRatio =
        0.3f), reducer = PlayerPerformanceReportState.reducer, environment =
        object : PlayerPerformanceReportEnvironment {
      // Ignores the wallet id and always succeeds with the same sample report.
      public override suspend fun fetchReport(walletId: String): Result<PlayerPerformanceReport> {
        return Result.success(PlayerPerformanceObjectMother.getReport())
      }

      // Open-report tracking does nothing in this sample.
      public override fun trackOpenReport(
        walletId: String,
        name: String,
        level: Int,
      ) {
      }

      // The share environment uses the library io and main schedulers and an analytics root built
      // from an empty provider list, and its share resource fetch returns Effect.none() for every
      // wallet and period.
      public override val shareEnvironment: ShareEnvironment = object : ShareEnvironment {
        public override val ioScheduler: Scheduler = reaktiveIoScheduler

        public override val mainScheduler: Scheduler = reaktiveMainScheduler

        public override val analyticsTracker: AnalyticsTracker = RootAnalyticsProvider(emptyList())

        public override fun fetchShareResource(walletId: String, period: SharePeriod):
            Effect<String> = Effect.none()
      }

      // These are the same scheduler instances that the nested share environment holds.
      public override val mainScheduler: Scheduler = reaktiveMainScheduler

      public override val ioScheduler: Scheduler = reaktiveIoScheduler
    }), onBack = {})
  }

  /**
   * Error view with a no-op retry action.
   */
  internal val errorView: @Composable () -> Unit = {
    ErrorView(onRetry = {})
  }

  internal val emptyView: @Composable () -> Unit = {
    EmptyView()
  }
}
