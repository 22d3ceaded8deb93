/*
 * Builds a collapsing guild detail header in Jetpack Compose: a fixed top block with the back bar,
 * its trailing action and the guild's logo, name and acronym, followed by summary stats, a
 * divider, an optional MVP card and sort tabs. The caller passes a pixel scroll offset. The
 * summary, divider and MVP card move by that offset, while the tab row moves by it only until it
 * reaches the bottom of the fixed block. During layout the header measures its parts and writes
 * the folded height back through the foldedAppBarHeightPx binding, so the caller can size the
 * space that stays on screen. Tab clicks write to the sortingBy binding, and that same binding
 * decides which tab is drawn as selected.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.components.buttons.TextButton
import com.galtezo.mgframework.compose.designSystem.components.topbars.BackTitleTopBar
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.lHeader
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xlHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsMediumBody

import dev.icerock.moko.resources.ImageResource

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Reads the pixel scroll offset but never changes it. The only state it writes back is the folded
 * height and the chosen sort order, both through bindings. The three measured heights live in
 * remembered state, so every layout pass that changes them recomposes the header and recomputes
 * the tab clamp.
 */
@Composable
fun GuildDetailHeaderView(
    guild: LeaderboardGuild,
    mvpPlayerStats: GuildPlayerStats?,
    isMyPlayerInGuild: Boolean,
    sortingBy: Binding<GuildDetailState.SortingBy>,
    slpToUsd: Float,
    scrollOffset: Float,
    foldedAppBarHeightPx: Binding<Float>,
    onNavigateUp: () -> Unit,
    onClickMenu: () -> Unit,
    onClickJoinLeaveGuild: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Density converts the dp constants to pixels so they can be added to the pixel heights that
    // onGloballyPositioned reports.
    val localDensity = LocalDensity.current
    // Shared by the TabRow height and the folded-height sum, so changing it here keeps the two in
    // step.
    val tabsHeight = 48.dp

    // Both heights stay 0 until the first layout pass, so the first folded value written covers
    // only the tabs and the spacing.
    var titleHeight by remember { mutableStateOf(0f) }
    var guildHeight by remember { mutableStateOf(0f) }

    // Height in pixels of the whole header column. It is used as the starting point for how far
    // the tabs may travel upward.
    var fullHeight by remember { mutableStateOf(0f) }

    // Height that stays visible once folded: top bar, guild row, tabs and the spacing between them
    LaunchedEffect(titleHeight, guildHeight) {
        // The two 16dp gaps are the gap between the top bar and the guild row and the gap below
        // the fixed block. At density 2 with a 112px title and a 128px guild row: 96 + 112 + 128 +
        // 64 = 400px. The effect runs again only when one of the two measured heights changes.
        foldedAppBarHeightPx.value = localDensity.run { tabsHeight.toPx() } +
                titleHeight + guildHeight + localDensity.run { 16.dp.times(2).toPx() }
    }

    // The offsets on the children below move only where they are drawn, not where they are laid
    // out, so fullHeight keeps the unscrolled height whatever the scroll offset is.
    Column(
        modifier = modifier.onGloballyPositioned { coordinates ->
            fullHeight = coordinates.size.height.toFloat()
        },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // This block is never offset. The background and zIndex 2 draw it above its siblings, so
        // the scrolled summary, divider and MVP card slide under it and are hidden instead of
        // painting over it.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .zIndex(2f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The title is left blank. The bar provides the back action and the trailing slot, and
            // its measured height feeds titleHeight.
            BackTitleTopBar(
                title = "",
                onBackClick = onNavigateUp,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    titleHeight = coordinates.size.height.toFloat()
                }
            ) {
                // When the guild has any social link, the slot shows the menu button and no join
                // or leave action is offered here.
                if (guild.guild.socialLinks.anyLinkAvailable) {
                    IconButton(onClickMenu) {
                        Icon(
                            painter = rememberImageResource(MR.images.menu),
                            contentDescription = null
                        )
                    }
                } else {
                    // The label follows membership: leave for a member, join otherwise.
                    val joinLeaveGuild = if (isMyPlayerInGuild) {
                        MR.strings.guildDetail_LeaveGuild
                    } else {
                        MR.strings.guildDetail_JoinGuild
                    }
                    // The colour also follows membership, with the error colour when the action is
                    // to leave.
                    TextButton(
                        onClick = onClickJoinLeaveGuild,
                        text = getStringResource(joinLeaveGuild),
                        color = if (isMyPlayerInGuild) {
                            GaltezoColors.errorLight
                        } else {
                            GaltezoColors.neutral20
                        }
                    ) {
                        // Only the leave variant gets the logout icon. The join button shows text
                        // alone.
                        if (isMyPlayerInGuild) {
                            Icon(
                                painter = rememberImageResource(MR.images.logout),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
            // Its measured height is the second input to the folded height.
            GuildRowView(
                guild,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onGloballyPositioned { coordinates ->
                        guildHeight = coordinates.size.height.toFloat()
                    }
            )
        }

        // Summary, divider and MVP card all use the same raw offset, so they move together as one
        // piece with no clamp.
        GuildSummaryView(
            guild, slpToUsd,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .offset {
                    IntOffset(0, scrollOffset.roundToInt())
                }
        )

        Divider(
            modifier = Modifier.offset {
                IntOffset(0, scrollOffset.roundToInt())
            },
            color = GaltezoColors.neutral70
        )

        // With no MVP stats the card and its 16dp gap are left out, which makes fullHeight smaller
        // and lets the tabs rise less far.
        mvpPlayerStats?.let {
            GuildMVPView(
                it, modifier = Modifier.offset {
                    IntOffset(0, scrollOffset.roundToInt())
                })
        }

        // The selected index and the indicator both use the enum ordinal as a tab index, so the
        // enum's declaration order must match the order of the tabs below; an ordinal of 3 or more
        // would have no tab position. The offset clamp in a worked case: with fullHeight 700 and a
        // folded height 400, the floor is -300. A scroll offset of -120 moves the tabs by -120,
        // while -500 stops them at -300, just under the fixed block. The empty divider lambda
        // replaces the TabRow's default divider, so nothing is drawn under the tabs.
        TabRow(
            selectedTabIndex = sortingBy.value.ordinal,
            modifier = Modifier
                .height(tabsHeight)
                .offset {
                    // Tabs scroll with the content until they stick below the folded header
                    IntOffset(
                        0,
                        max(
                            scrollOffset.roundToInt(),
                            -(fullHeight.toInt() - foldedAppBarHeightPx.value.toInt())
                        )
                    )
                },
            backgroundColor = Color.Transparent,
            indicator = { tabsPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabsPositions[sortingBy.value.ordinal]),
                    color = GaltezoColors.primary
                )
            },
            divider = {

            }
        ) {
            // Each tab compares the binding with its own enum value to decide its selected state,
            // and writes that value on click.
            Tab(
                selected = sortingBy.value == GuildDetailState.SortingBy.MMR,
                onClick = { sortingBy.value = GuildDetailState.SortingBy.MMR },
                selectedContentColor = Color.White,
                unselectedContentColor = GaltezoColors.neutral30
            ) {
                // Each tab's content is a 16dp icon, a 4dp gap and a label, centred in the tab.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        rememberImageResource(MR.images.trophy), contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        getStringResource(MR.strings.guildDetail_Tab_MMR),
                        style = MaterialTheme.typography.xxsMediumBody
                    )
                }
            }
            Tab(
                selected = sortingBy.value == GuildDetailState.SortingBy.SLP,
                onClick = { sortingBy.value = GuildDetailState.SortingBy.SLP },
                selectedContentColor = Color.White,
                unselectedContentColor = GaltezoColors.neutral30
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        rememberImageResource(MR.images.slp), contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        getStringResource(MR.strings.guildDetail_Tab_SLP),
                        style = MaterialTheme.typography.xxsMediumBody
                    )
                }
            }
            Tab(
                selected = sortingBy.value == GuildDetailState.SortingBy.TotalMatches,
                onClick = { sortingBy.value = GuildDetailState.SortingBy.TotalMatches },
                selectedContentColor = Color.White,
                unselectedContentColor = GaltezoColors.neutral30
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The matches tab uses the swords image, which the MVP card also uses for its
                    // match count.
                    Image(
                        rememberImageResource(MR.images.paywall_benefit_swords), contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        getStringResource(MR.strings.guildDetail_Tab_Matches),
                        style = MaterialTheme.typography.xxsMediumBody
                    )
                }
            }
        }
    }
}

/**
 * Shows the guild's logo beside its name and acronym. The logo and acronym each appear only when
 * the model supplies them.
 */
@Composable
private fun GuildRowView(guild: LeaderboardGuild, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a logo URL no image and no gap are drawn, so the name column starts at the row's
        // leading edge.
        guild.logoUrl?.let { logoUrl ->
            RemoteImage(
                logoUrl,
                modifier = Modifier.size(64.dp)
            )
        }

        Column(
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                guild.name,
                style = MaterialTheme.typography.xlHeader,
                color = Color.White
            )

            // The acronym is drawn as a small rounded chip. A null acronym leaves only the name.
            guild.acronym?.let { acronym ->
                Text(
                    acronym,
                    modifier = Modifier
                        .background(GaltezoColors.neutral80, MaterialTheme.shapes.small)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.xsBoldBody,
                    color = GaltezoColors.neutral20
                )
            }
        }
    }
}

/**
 * Lays out four stats as two rows of two equal-width items: average MMR and average SLP with its
 * USD value, then win rate and player count.
 */
@Composable
private fun GuildSummaryView(
    guild: LeaderboardGuild,
    slpToUsd: Float,
    modifier: Modifier = Modifier
) {

    // Keyed on both the guild and the rate, so the string is rebuilt only when one of them
    // changes. For averageSlp 15 and slpToUsd 0.5f the product is 7.5, giving "7.50$". format uses
    // the default locale, so the decimal separator can differ by device.
    val slpInUsd = remember(guild, slpToUsd) {
        "%.2f$".format(guild.averageSlp * slpToUsd)
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The caller's modifier, with padding and scroll offset, is applied to each row instead of
        // the outer Column, so both rows shift by the same amount and the 24dp gap between them
        // stays.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both items splits the row width in half whatever the length of the
            // values.
            GuildSummaryItemView(
                icon = MR.images.trophy,
                mainValue = guild.averageMmr.toString(),
                modifier = Modifier
                    .weight(1f),
                iconTint = null
            ) {
                Text(
                    getStringResource(MR.strings.guildDetail_AverageMMR),
                    style = MaterialTheme.typography.xxsMediumBody,
                    color = GaltezoColors.neutral30,
                )
            }

            // The main value is the raw average SLP. The subtitle adds the USD string built above,
            // shown in the success colour.
            GuildSummaryItemView(
                icon = MR.images.slp,
                mainValue = (guild.averageSlp.toString()),
                modifier = Modifier
                    .weight(1f),
                iconTint = null
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        getStringResource(MR.strings.guildDetail_AverageSLP),
                        style = MaterialTheme.typography.xxsMediumBody,
                        color = GaltezoColors.neutral30,
                    )
                    Text(
                        slpInUsd,
                        style = MaterialTheme.typography.xxsMediumBody,
                        color = GaltezoColors.successLight,
                    )
                }
            }
        }
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The win rate is shown as the stored number with a percent sign appended, with no
            // scaling. A value of 0 shows "0%".
            GuildSummaryItemView(
                icon = MR.images.percentage,
                mainValue = ("${guild.playerAvgWinRate}%"),
                modifier = Modifier
                    .weight(1f),
                iconTint = GaltezoColors.infoLight
            ) {
                Text(
                    getStringResource(MR.strings.guildDetail_WinRate),
                    style = MaterialTheme.typography.xxsMediumBody,
                    color = GaltezoColors.neutral30,
                )
            }

            GuildSummaryItemView(
                icon = MR.images.people,
                mainValue = (guild.totalPlayers.toString()),
                modifier = Modifier
                    .weight(1f),
                iconTint = GaltezoColors.infoLight
            ) {
                Text(
                    getStringResource(MR.strings.guildDetail_Players),
                    style = MaterialTheme.typography.xxsMediumBody,
                    color = GaltezoColors.neutral30,
                )
            }
        }
    }
}

/**
 * Draws one summary stat: an icon next to a large value and a caller-supplied subtitle.
 */
@Composable
private fun GuildSummaryItemView(
    icon: ImageResource,
    mainValue: String,
    iconTint: Color? = null,
    modifier: Modifier = Modifier,
    subtitle: @Composable () -> Unit
) {
    // The Box fills whatever width the caller's weight gives it and centres the icon and text row
    // inside that width.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null tint no colour filter is applied and the image keeps its own colours.
            // That is why the trophy and SLP icons are left as they are while the percentage and
            // people icons are tinted.
            Image(
                rememberImageResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = iconTint?.let {
                    ColorFilter.tint(
                        it
                    )
                }
            )
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    mainValue, style = MaterialTheme.typography.lHeader, color = Color.White,
                )
                // The subtitle slot lets callers put plain text or a composite row, such as the
                // SLP label with its USD value, under the value.
                subtitle()

            }
        }
    }
}

/**
 * Adds the MVP heading above the player card. The caller's modifier, including the scroll offset,
 * applies to both.
 */
@Composable
private fun GuildMVPView(
    stats: GuildPlayerStats,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            getStringResource(MR.strings.guildDetail_MVP_Title),
            style = MaterialTheme.typography.mHeader,
            color = Color.White,
        )
        GuildMVPItemView(
            stats
        )
    }
}

/**
 * A bordered card for one player: the name, an MVP badge, and a stats line with MMR, average SLP
 * and match count.
 */
@Composable
internal fun GuildMVPItemView(
    stats: GuildPlayerStats
) {
    // The border and background use the same large shape, so the fill stays inside the rounded
    // outline. Padding comes after both, so it insets the content and not the frame.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = GaltezoColors.primary,
                shape = MaterialTheme.shapes.large
            )
            .background(
                color = GaltezoColors.neutral90,
                shape = MaterialTheme.shapes.large
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name is held to one line and ends with an ellipsis when it is too long.
            Text(
                stats.name,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.lHeader,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The badge is a filled chip in the primary colour with a crown icon and bold caption
        // text, both in neutral100.
        Row(
            modifier = Modifier
                .background(GaltezoColors.primary, MaterialTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                rememberImageResource(MR.images.paywall_benefit_crown),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = GaltezoColors.neutral100
            )
            Text(
                getStringResource(MR.strings.guildDetail_MVP),
                style = MaterialTheme.typography.caption.copy(
                    fontWeight = FontWeight.W700
                ),
                color = GaltezoColors.neutral100
            )
        }
        // The fixed 32dp height keeps the stats line the same height whatever the text size.
        Row(
            modifier = Modifier
                .height(32.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                rememberImageResource(MR.images.trophy),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Text(
                stats.mmr.toString(),
                style = MaterialTheme.typography.xsBoldBody,
                color = Color.White
            )
            // A 20dp start padding on each later icon separates the MMR, SLP and match groups more
            // widely than the 4dp item spacing.
            Image(
                rememberImageResource(MR.images.slp),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(16.dp)
            )
            // The SLP label reuses the SLP tab string.
            Text(
                getStringResource(MR.strings.guildDetail_Tab_SLP),
                style = MaterialTheme.typography.xsBoldBody,
                color = GaltezoColors.neutral30,
            )
            Text(
                stats.slpAverage.toString(),
                style = MaterialTheme.typography.xsBoldBody,
                color = Color.White
            )
            // Only the swords icon gets a tint here. The trophy and SLP images keep their own
            // colours.
            Image(
                rememberImageResource(MR.images.paywall_benefit_swords),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(
                    GaltezoColors.infoLight
                )
            )
            Text(
                stats.totalMatches.toString(),
                style = MaterialTheme.typography.xsBoldBody,
                color = Color.White
            )
        }
    }
}



/**
 * With isMyPlayerInGuild false, the trailing action shows the join label unless the default
 * SocialLinks report a link, in which case it shows the menu button. The SLP subtitle reads
 * "7.50$" from 15 times 0.5.
 */
@Preview
@Composable
fun GuildDetailHeaderView_Preview() {
    GaltezoTheme {
        // The preview's zero win rate shows "0%", and a null MVP hides that section.
        GuildDetailHeaderView(
            guild = LeaderboardGuild(
                AxieGuild(
                    id = 0,
                    name = "Public name",
                    acronym = "acronym",
                    logoUrl = null,
                    socialLinks = AxieGuild.SocialLinks()
                ),
                averageMmr = 120,
                averageSlp = 15,
                totalPlayers = 10,
                playerAvgWinRate = 0
            ),
            mvpPlayerStats = null,
            isMyPlayerInGuild = false,
            sortingBy = Binding.constant(GuildDetailState.SortingBy.MMR),
            slpToUsd = 0.5f,
            scrollOffset = 0f,
            foldedAppBarHeightPx = Binding.constant(0f),
            onNavigateUp = {},
            onClickMenu = {},
            onClickJoinLeaveGuild = {},
        )
    }
}

/**
 * Renders the MVP card alone with sample values: MMR 160, SLP average 10 and 30 matches.
 */
@Preview
@Composable
fun GuildMVPItemView_Preview() {
    GaltezoTheme {
        GuildMVPItemView(
            GuildPlayerStats(
                walletId = "",
                name = "Player name",
                mmr = 160,
                slpAverage = 10,
                totalMatches = 30,
                winrate = 0
            )
        )
    }
}
