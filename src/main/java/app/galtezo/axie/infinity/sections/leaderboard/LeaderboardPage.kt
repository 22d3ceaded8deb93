/*
 * Builds the leaderboard screen. The Voyager screen gets a Hilt view-model store and the outer
 * padding and passes them to Page. Page opens a view store on the store and lays out a Scaffold
 * with the top bar and the page content. The top bar binds a search field to searchInput and a tab
 * row to sortingBy, and sends ChangeSearchInput and SetSortingField actions back to the store. The
 * file also holds a static "other guilds" header and a preview that renders only the top bar.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.core.screen.Screen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState.SortingField
import app.galtezo.axie.infinity.common.leaderboard.fake
import app.galtezo.axie.infinity.common.leaderboard.reducer
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.architecture.CombineStateFlow
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.updatedFlow
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.bindeable.BasicTextField
import com.galtezo.mgframework.compose.designSystem.components.topbars.TitleTopBar
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsRegularBody
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader

/**
 * Content takes the store from Hilt and the padding from the LocalInnerPadding composition local.
 * Page therefore depends on neither and can be given any Store.
 */
class LeaderboardPage : Screen {
    @Composable
    override fun Content() {
        val store: LeaderboardViewStore = hiltViewModel<LeaderboardViewStore>()
        val innerPadding: PaddingValues = LocalInnerPadding.current
        Page(store, innerPadding)
    }
}

/**
 * innerPadding defaults to zero padding, so Page can be called without a host that supplies it.
 */
@Composable internal fun Page(
  store: Store<LeaderboardState, LeaderboardAction>,
  innerPadding: PaddingValues = PaddingValues(0.dp)
) {
  // The context is read once here, outside the view-store scope, and is passed on to
  // LeaderboardPageContent.
  val context = LocalContext.current
  store.WithViewStore {
    // Keyed on searchInput, so the value is recomputed only when the text changes. For example,
    // typing "a" into an empty field makes it true, and deleting it back to an empty string makes
    // it false.
    val hasSearch = remember(state.searchInput) { state.searchInput.isNotEmpty() }
    // The value returned by LeaderboardPageContent is called immediately with the Scaffold's
    // content padding.
    Scaffold(
      topBar = { LeaderboardTopBar() },
      content = { LeaderboardPageContent(this, hasSearch, innerPadding, store, context)(it) }
    )
  }
}

@Composable
internal fun ViewStore<LeaderboardState, LeaderboardAction>.LeaderboardTopBar() {
  // The keyboard controller can be null, which is why the IME handler below hides the keyboard
  // through a safe call.
  val focusController = LocalSoftwareKeyboardController.current
  val focusManager = LocalFocusManager.current

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TitleTopBar(getStringResource(MR.strings.navBar_Leaderboard))

    // binding reads the field value from state.searchInput and turns each edit into a
    // ChangeSearchInput action. The displayed text therefore follows store state, not local field
    // state.
    val searchInput = binding(
      getter = LeaderboardState::searchInput,
      transform = { input -> LeaderboardAction.ChangeSearchInput(input) },
    )
    // In the decoration box, the outer padding of 16dp by 10dp leaves a margin around the pill.
    // Inside the pill, the padding is 8dp horizontally and 6dp vertically.
    BasicTextField(
      value = searchInput,
      textStyle = MaterialTheme.typography.xsRegularBody.copy(color = Color.White),
      // Any IME action hides the keyboard and drops the focus
      keyboardActions = KeyboardActions(onAny = {
        focusController?.hide()
        focusManager.clearFocus()
      }),
      keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
      singleLine = true,
      cursorBrush = SolidColor(Color.White),
      decorationBox = { innerTextField ->
        Row(
          Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth()
            .background(color = GaltezoColors.neutral90, shape = MaterialTheme.shapes.large)
            .padding(horizontal = 8.dp, vertical = (10 - 4).dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Icon(
            Icons.Rounded.Search,
            contentDescription = null,
            tint = GaltezoColors.neutral50
          )
          // Inside the Box, the placeholder is drawn first and innerTextField after it, so the
          // editable text is layered on top.
          Box(Modifier, contentAlignment = Alignment.TopStart) {
            // The placeholder checks the store's input, not the field's local text, so it
            // disappears as soon as the state holds any character.
            if (state.searchInput.isEmpty()) {
              Text(
                getStringResource(MR.strings.leaderboard_SearchGuild_Placeholder),
                color = GaltezoColors.neutral30,
                style = MaterialTheme.typography.xsRegularBody
              )
            }
            innerTextField()
          }
        }
      }
    )
    // Both the selected index and the indicator use sortingBy.ordinal to index the tabs. The tabs
    // below must therefore follow the declaration order of the SortingField constants, with one
    // tab for each constant.
    TabRow(
      selectedTabIndex = state.sortingBy.ordinal,
      backgroundColor = Color.Transparent,
      indicator = { tabPositions ->
        TabRowDefaults.Indicator(
          Modifier.tabIndicatorOffset(
            tabPositions[state.sortingBy.ordinal],
          ),
          color = GaltezoColors.primary
        )
      },
      divider = { Divider(color = GaltezoColors.neutral40) }
    ) {
      // Tapping a tab only sends SetSortingField. The highlight moves once the store's state
      // reports the new sortingBy.
      Tab(
        selected = state.sortingBy == LeaderboardState.SortingField.MMR,
        onClick = { send(LeaderboardAction.SetSortingField(SortingField.MMR)) },
        text = { Text(getStringResource(MR.strings.leaderboard_MMR), style = MaterialTheme.typography.xsRegularBody) },
        selectedContentColor = Color.White,
        unselectedContentColor = GaltezoColors.neutral30
      )
      Tab(
        selected = state.sortingBy == LeaderboardState.SortingField.SLP,
        onClick = { send(LeaderboardAction.SetSortingField(SortingField.SLP)) },
        text = { Text(getStringResource(MR.strings.leaderboard_SLP), style = MaterialTheme.typography.xsRegularBody) },
        selectedContentColor = Color.White,
        unselectedContentColor = GaltezoColors.neutral30
      )
    }
  }
}

/**
 * A stateless header with a divider, a title and a description. The divider's 8dp bottom padding
 * adds to the column's 8dp spacing, so the title sits 16dp below the line.
 */
@Composable
internal  fun UnrankedLeaderboardGuildsHeaderView() {
  Column(
    Modifier.padding(vertical = 8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    Divider(
      Modifier
        .fillMaxWidth()
        .padding(bottom = 8.dp),
      color = GaltezoColors.neutral60,
      thickness = (0.5).dp
    )
    Text(
      getStringResource(MR.strings.leaderboard_OtherGuilds),
      Modifier.padding(horizontal = 16.dp),
      color = Color.White,
      style = MaterialTheme.typography.mHeader
    )
    Text(
      getStringResource(MR.strings.leaderboard_OtherGuilds_Description),
      Modifier.padding(horizontal = 16.dp),
      color = GaltezoColors.neutral30,
      style = MaterialTheme.typography.xsRegularBody
    )
  }
}

@Preview
@Composable
private fun LeaderboardPage_Preview() {
  GaltezoTheme {
    Column(Modifier.background(GaltezoColors.neutral100).statusBarsPadding()) {
      // A real Store is built from an empty state, the reducer and a fake environment.
      val baseStore = Store(LeaderboardState(null, emptyList()), LeaderboardState.reducer, LeaderboardEnvironment.fake())
      // The wrapper delegates every member to baseStore except state. State is remapped so that
      // sortingBy is always SLP, which shows the top bar with the second tab selected.
      WithViewStore(object : Store<LeaderboardState, LeaderboardAction> by baseStore
        {
          override val state: CombineStateFlow<LeaderboardState>
            get() = baseStore.state.updatedFlow { it.copy(sortingBy = SortingField.SLP) }
        }) { LeaderboardTopBar() }
    }
  }
}
