package app.galtezo.axie.infinity.sections.home.searchGuild

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchAction
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildListState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.extensions.launchViewIntent
import app.galtezo.axie.infinity.modules.compose.GaltezoTextField
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.compose.architecture.WithViewStore

class GuildSearchPage(
    private val walletAddress: String,
    private val store: Store<GuildSearchState, GuildSearchAction>,
    navigationEnabledBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navigationEnabledBinding) {

    @Composable
    override fun PageView() {
        // Both locals are read here, during composition, because the goBack lambdas run later
        // outside composition, where .current cannot be read.
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        // Page is shown only when IfStore supplies a store; with no navigator, goBack is skipped
        // in either branch.
        IfStore(
            store = store,
            content = { store ->
                Page(
                    walletAddress = walletAddress,
                    store = store,
                    innerPadding = innerPadding,
                    navigateUp = {
                        navigator?.let { goBack(it) }
                    }
                )
            },
            // Without a store there is nothing to show, so leave the page
            nil = {
                navigator?.let { goBack(it) }
            }
        )
    }
}

/**
 * Guild search screen. The query field, result list and confirmation dialog are driven by the
 * store's state, and selections are sent for walletAddress.
 */
@Composable
fun Page(
  walletAddress: String,
  store: Store<GuildSearchState, GuildSearchAction>,
  innerPadding: PaddingValues,
  navigateUp: () -> Unit,
) {
  val context = LocalContext.current
  val scaffoldState = rememberScaffoldState()
  // Null means no confirmation dialog; otherwise it holds the guild tapped in the list.
  var confirmGuildDialogState by remember { mutableStateOf<AxieGuild?>(null) }

  WithViewStore(store) {
    Scaffold(
      scaffoldState = scaffoldState,
      topBar = {
        BackAndTitleTopAppBar(
          title = getStringResource(MR.strings.guildSearch_TopBar),
          onNavigateUp = navigateUp,
        )
      },
      backgroundColor = GaltezoColor.backgroundColor
    ) { _ ->
      Column {
        // Remembered once from the store's query and never re-keyed, so later store changes to the
        // query do not overwrite the field. The local TextFieldValue keeps cursor and selection
        // while every edit is still forwarded as ChangeQuery.
        var guildTextValue by remember { mutableStateOf(TextFieldValue(state.query)) }
        GaltezoTextField(
          value = guildTextValue,
          onValueChange = {
            guildTextValue = it
            send(GuildSearchAction.ChangeQuery(it.text))
          },
          modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
          hint = { Text("Search for your guild") }
        )

        // One view per list state. Error retries with FetchGuild, and Empty offers the external
        // form for proposing a guild.
        when (val guildListState = state.listState) {
          is GuildListState.Error -> GuildSearchErrorView(
            onRetry = {
              send(GuildSearchAction.FetchGuild)
            }
          )
          GuildListState.Idle -> GuildSearchIdleView()
          GuildListState.Empty -> GuildSearchEmptyView(onAddGuild = {
            openGuildTypeForm(context, walletAddress)
          })
          GuildListState.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
          ) {
            CircularProgressIndicator(color = GaltezoColor.primaryColor)
          }
          is GuildListState.GuildList -> {
            // A tap sends nothing to the store; it only records the guild so the user must confirm
            // it first.
            GuildSearchListView(guilds = guildListState.guilds) {
              confirmGuildDialogState = it
            }
          }
        }
      }

      if (confirmGuildDialogState != null) {
        // Shown only while a guild is pending, so Confirm sends the guild named in the title.
        // Every button and dismissal resets the state to null, which removes the dialog.
        AlertDialog(
          onDismissRequest = {
            confirmGuildDialogState = null
          },
          confirmButton = {
            TextButton(onClick = {
              send(
                GuildSearchAction.ConfirmGuildSelection(
                  walletAddress,
                  confirmGuildDialogState!!
                )
              )
              confirmGuildDialogState = null
            }) {
              Text(
                text = "Confirm",
                style = GaltezoNormalTextStyle(color = GaltezoColor.neutral, fontSize = 15.sp)
              )
            }
          },
          dismissButton = {
            TextButton(onClick = {
              confirmGuildDialogState = null
            }) {
              Text(
                text = "Cancel",
                style = GaltezoNormalTextStyle(color = GaltezoColor.neutral, fontSize = 15.sp)
              )
            }
          },
          title = {
            Text(
              text = stringResource(
                MR.strings.guildSearch_ConfirmDialog_Title.resourceId,
                confirmGuildDialogState?.name ?: ""
              ),
              style = GaltezoBoldTextStyle(color = Color.White, fontSize = 15.sp)
            )
          },
          backgroundColor = GaltezoColor.neutral85
        )
      }
    }
  }
}

@Composable
fun SnackbarWithMessage(
  snackbarHostState: SnackbarHostState,
  innerPadding: PaddingValues = PaddingValues(),
  modifier: Modifier = Modifier
) {
  SnackbarHost(
    hostState = snackbarHostState,
    modifier = modifier
      .background(GaltezoColor.primaryColor)
      .padding(
        start = 8.dp,
        end = 8.dp,
        bottom = innerPadding.calculateBottomPadding() + 8.dp
      ),
    snackbar = {
      Text(text = ">>>>>>>>>>>>>>>>>>(^_^)<<<<<<<<<<<<<<<<<<")
    }
  )
}

/**
 * With a wallet address, the address is appended as the "ronin" value in the URL fragment. With
 * null, the plain form URL is opened. If no activity can open the link, a toast is shown instead.
 */
fun openGuildTypeForm(context: Context, walletAddress: String?) {
  context.launchViewIntent(
    if (walletAddress != null) {
      "https://guild-form.example/add-guild#ronin=$walletAddress"
    } else "https://guild-form.example/add-guild",
    onError = {
      Toast.makeText(context, "Error launching browser", Toast.LENGTH_LONG).show()
    }
  )
}
