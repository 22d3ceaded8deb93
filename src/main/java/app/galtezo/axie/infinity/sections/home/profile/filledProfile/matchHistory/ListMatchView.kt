/*
 * Renders one entry of a match-history list as a Compose card whose tint, side stripe and badges
 * follow the match result. ListMatchView picks colours from match.result, draws a shared header
 * row, then branches on the match type. Adventure matches show the user's team beside a stage
 * track and an experience badge. Arena matches show both teams around a VS label and an Elo change
 * badge. Both bodies can end in a replay button that hands the whole Match back through
 * onClickReplay; the private helpers only receive slices of the match and keep no data of their
 * own.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.matches.AxieTeam
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.matches.MatchSurrender
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.getIcon
import app.galtezo.axie.infinity.common.matches.getStringResource
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.commonviews.DotDivider
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResourceFormatted
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.FakeMatchObjectMother

/**
 * Entry point for one list row. The caller supplies sizing through modifier, which is applied to
 * the Card. Clicks never act locally; they only forward the match to onClickReplay.
 */
@Composable
fun ListMatchView(
    match: Match,
    onClickReplay: (Match) -> Unit,
    modifier: Modifier = Modifier
) {

    // Keyed on the result, so the colour is recomputed only when the result changes, not on every
    // recomposition. The when has no else, so each MatchResult value must map to a colour here.
    val resultColor = remember(match.result) {
        when (match.result) {
            MatchResult.VICTORY -> GaltezoColor.blueVictory
            MatchResult.DEFEAT -> GaltezoColor.redLoss
            MatchResult.DRAW -> GaltezoColor.primaryColor
        }
    }

    // A second palette, used only for the arena Elo badge text and its faded background. It is
    // kept separate from resultColor, which tints the card, stripe, header label and replay
    // button.
    val achievementColor = remember(match.result) {
        when (match.result) {
            MatchResult.VICTORY -> Color(0xFF4F9E5E)
            MatchResult.DEFEAT -> Color(0xFFCC5C5C)
            MatchResult.DRAW -> Color(0xFFFFB812)
        }
    }

    // IntrinsicSize.Min gives the card the height its content needs, so the stripe's fillMaxHeight
    // matches the content instead of growing to the largest height the parent allows. The
    // background is resultColor at 10% alpha.
    Card(
        modifier = modifier.height(IntrinsicSize.Min),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = resultColor.copy(alpha = 0.1f)
    ) {

        // Card stacks its children in one box, so this 6dp stripe and the Column share the same
        // origin. The stripe's corners are rounded only on the start side to match the card's 8dp
        // shape.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(6.dp)
                .background(resultColor, RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
        )

        // The 16dp start padding keeps the text clear of the 6dp stripe drawn underneath it.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // The header row is the same for every match type and is drawn before the
            // type-specific body.
            FirstRow(match = match, resultColor = resultColor)

            // Only Adventure and Arena get a body; any other MatchType shows the header row alone.
            when (val type = match.matchType) {
                is MatchType.Adventure -> {
                    MainAdventureRow(
                        adventure = type,
                        team = match.userTeam,
                        result = match.result
                    )

                    // The 16dp top padding adds to the Column's 8dp spacing, leaving a 24dp gap
                    // above the badge row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // For example, experienceGained = 120 shows "+120 EXP"; zero or a negative
                        // value hides the badge. The replay button still stays at the end because
                        // of the weighted spacer.
                        if (type.experienceGained > 0) {
                            // Experience badge is always shown in green, whatever the result
                            Row(
                                modifier = Modifier
                                    .background(
                                        Color(0xFF4F9E5E).copy(alpha = 0.2f),
                                        RoundedCornerShape(100.dp)
                                    )
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                Image(
                                    painter = rememberImageResource(MR.images.experience),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp)
                                )

                                Text(
                                    "+${type.experienceGained} EXP",
                                    style = GaltezoNunitoBoldTextStyle(
                                        color = Color(0xFF4F9E5E),
                                        fontSize = 12.sp
                                    )
                                )

                            }
                        }

                        // The weighted spacer takes all the free width, so the replay button sits
                        // at the end edge whether or not the badge is shown.
                        Spacer(modifier = Modifier.weight(1f))

                        // A blank or empty replayLink hides the button. The callback receives the
                        // Match, not the link string.
                        if (match.replayLink.isNotBlank()) {
                            ReplayLinkButton(
                                color = resultColor,
                                onClick = { onClickReplay(match) }
                            )
                        }

                    }

                }

                is MatchType.Arena -> {
                    // Unlike the Adventure branch, the Elo badge below is always shown, with no
                    // condition.
                    MainArenaRow(arena = type, match = match)

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The faded pill background and the text both come from achievementColor,
                        // so the badge changes colour with the result.
                        Row(
                            modifier = Modifier
                                .background(
                                    achievementColor.copy(alpha = 0.2f),
                                    RoundedCornerShape(100.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Image(
                                painter = rememberImageResource(MR.images.trophy),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp)
                            )

                            // For example, old = 1200 and new = 1185 renders "1200 ➝ 1185". Both
                            // numbers are printed as they are, with no sign or difference
                            // computed.
                            Text(
                                "${type.eloChange.old} ➝ ${type.eloChange.new}",
                                style = GaltezoNunitoBoldTextStyle(
                                    color = achievementColor,
                                    fontSize = 12.sp
                                )
                            )

                        }

                        Spacer(modifier = Modifier.weight(1f))

                        if (match.replayLink.isNotBlank()) {
                            ReplayLinkButton(
                                color = resultColor,
                                onClick = { onClickReplay(match) }
                            )
                        }

                    }

                }

                else -> {}

            }

        }

    }
}


/**
 * An outlined button drawn in the given colour. The click handler is attached with clickable after
 * the padding modifier, in that order.
 */
@Composable
private fun ReplayLinkButton(
    color: Color,
    onClick: () -> Unit
) {

    // Modifier order matters here: the border is drawn first, at the outer edge, and the padding
    // then sets the space between the border and the icon and label.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = color,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Icon(
            painter = rememberImageResource(MR.images.play_media),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )

        Text(
            getStringResource(MR.strings.matchList_Match_ReplayButton),
            modifier = Modifier.padding(start = 8.dp),
            style = GaltezoNunitoBoldTextStyle(
                color, 12.sp
            )
        )

    }

}


/**
 * Lays out result, elapsed time and duration as dot-separated text at the start, with the match
 * type's icon and name pushed to the end.
 */
@Composable
private fun FirstRow(
    match: Match,
    resultColor: Color
) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The result label is the only header text drawn in resultColor; the other texts use
        // neutral30.
        Text(
            getStringResource(match.result.getStringResource()),
            style = GaltezoNunitoBoldTextStyle(
                color = resultColor,
                fontSize = 15.sp
            )
        )

        DotDivider()

        Text(
            match.timeElapsed,
            style = GaltezoNunitoNormalTextStyle(
                color = GaltezoColor.neutral30,
                fontSize = 12.sp
            )
        )

        DotDivider()

        Text(
            match.duration,
            style = GaltezoNunitoNormalTextStyle(
                color = GaltezoColor.neutral30,
                fontSize = 12.sp
            )
        )

        // Takes up the remaining width so the match-type group is pushed to the end of the row.
        Spacer(Modifier.weight(1f))

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = rememberImageResource(match.matchType.getIcon()),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = GaltezoColor.neutral30
            )

            Text(
                getStringResource(match.matchType.getStringResource()),
                style = GaltezoNunitoNormalTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 12.sp
                )
            )

        }

    }

}


/**
 * Puts the user's team on one side and a stage caption with a row of stage circles on the other,
 * pushed apart by SpaceBetween and aligned on their bottom edges.
 */
@Composable
private fun MainAdventureRow(
    adventure: MatchType.Adventure,
    team: AxieTeam,
    result: MatchResult
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {

        // The flag marker is shown only when the user surrendered; in adventure only the user's
        // team is drawn, so there is no enemy side to mark.
        AdventureAxieTeamView(
            result = result,
            surrender = adventure.surrender == MatchSurrender.USER,
            team = team
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                getStringResourceFormatted(
                    MR.strings.matchList_AdventureMatch_Stage,
                    adventure.level
                ),
                style = GaltezoNunitoNormalTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 12.sp
                )
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {

                // Circles are numbered from 0. For example, scenes = 4 and lastScene = 1 fills
                // circles 0 and 1 and outlines 2 and 3. A lastScene below 0 fills none, and scenes
                // = 0 draws no circles.
                for (index in 0 until adventure.scenes) {
                    StageIndicatorView(
                        stage = index,
                        isCompleted = index <= adventure.lastScene
                    )
                }

            }

        }

    }

}


/**
 * Draws the user's name, optionally flagged, above a row of 48dp tiles, one for each axie in the
 * team, each with its picture and level.
 */
@Composable
private fun AdventureAxieTeamView(
    result: MatchResult,
    surrender: Boolean,
    team: AxieTeam
) {

    // Only a victory gets its own tile colour; a defeat or a draw falls to else and shares one
    // colour.
    val teamColor = remember(result) {
        when (result) {
            MatchResult.VICTORY -> Color(0xFF3C5E69)
            else -> Color(0xFF472E30)
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // When surrender is true, the name is prefixed with a flag emoji and a space; otherwise
        // the plain name is shown.
        Text(
            if (surrender) "🏳 ${team.userName}" else team.userName,
            style = GaltezoNunitoBoldTextStyle(fontSize = 12.sp)
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One tile for each axie, in list order. An empty list leaves only the name row.
            for (axie in team.axies) {

                Column(
                    modifier = Modifier
                        .background(
                            color = teamColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .border(
                            width = 0.5.dp,
                            color = Color.White.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .size(48.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // scale draws the image 30% larger than its 32dp layout size without changing
                    // the layout, so the picture can overflow the tile while the level text keeps
                    // its place.
                    RemoteImage(
                        url = axie.imageURL,
                        modifier = Modifier
                            .size(32.dp)
                            .scale(1.3f),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )

                    Text(
                        getStringResourceFormatted(
                            MR.strings.matchList_AdventureMatchAxie_Level,
                            axie.level
                        ),
                        style = GaltezoNunitoBoldTextStyle(fontSize = 9.sp)
                    )

                }

            }
        }

    }

}


/**
 * Draws one numbered circle: a filled circle when completed, otherwise an outlined transparent
 * one.
 */
@Composable
private fun StageIndicatorView(
    stage: Int,
    isCompleted: Boolean
) {

    // The fill and the border swap between transparent and a colour, so exactly one of them is
    // visible in each state.
    Box(
        modifier = Modifier
            .background(
                color = if (isCompleted) GaltezoColor.primaryColor
                else Color.Transparent,
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = if (isCompleted) Color.Transparent
                else GaltezoColor.neutral30,
                shape = CircleShape
            )
            .size(24.dp),
        contentAlignment = Alignment.Center
    ) {

        // The number's colour also follows the state, so it stays readable against a filled or an
        // empty circle.
        Text(
            stage.toString(),
            style = GaltezoNunitoBoldTextStyle(
                color = if (isCompleted) GaltezoColor.neutral90
                else GaltezoColor.neutral30,
                fontSize = 12.sp
            )
        )

    }
}


/**
 * Draws the user's team and the enemy team on either side of a VS label, with row padding of 8dp
 * on top.
 */
@Composable
private fun MainArenaRow(
    arena: MatchType.Arena,
    match: Match
) {

    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        ArenaAxieTeamView(
            team = match.userTeam,
            surrender = arena.surrender == MatchSurrender.USER,
            result = match.result
        )

        // The 8dp vertical offset moves the label below the row's centre line; offset does not
        // change layout, so the neighbours do not move.
        Text(
            "VS",
            modifier = Modifier.offset(y = 8.dp),
            style = GaltezoChangaBoldTextStyle(
                color = Color.White,
                fontSize = 15.sp
            )
        )

        // Only the team named by the surrender value gets the flag, so at most one side is marked.
        ArenaAxieTeamView(
            team = arena.enemyTeam,
            surrender = arena.surrender == MatchSurrender.ENEMY,
            result = match.result
        )

    }

}


/**
 * The arena version of the team view: smaller 40dp tiles with no level text, and a name limited to
 * one line.
 */
@Composable
private fun ArenaAxieTeamView(
    team: AxieTeam,
    surrender: Boolean,
    result: MatchResult
) {

    // Keyed on the user's result, so both teams in an arena match get the same tile colour. Here a
    // draw has its own colour, unlike in the adventure view.
    val teamColor = remember(result) {
        when (result) {
            MatchResult.VICTORY -> Color(0xFF3C5E69)
            MatchResult.DEFEAT -> Color(0xFF472E30)
            MatchResult.DRAW -> Color(0xFF413B30)
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Names longer than 136dp are cut to one line with an ellipsis, which keeps both teams and
        // the VS label on one row.
        Text(
            if (surrender) "🏳 ${team.userName}" else team.userName,
            modifier = Modifier.widthIn(max = 136.dp),
            style = GaltezoNunitoBoldTextStyle(fontSize = 12.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (axie in team.axies) {

                // Box centres its single image, whereas the adventure tile uses a Column to stack
                // an image and a level.
                Box(
                    modifier = Modifier
                        .background(
                            color = teamColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .border(
                            width = 0.5.dp,
                            color = Color.White.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The image fills the whole tile and is then scaled by 1.3, so it draws past
                    // the 40dp bounds without affecting the layout.
                    RemoteImage(
                        url = axie.imageURL,
                        modifier = Modifier
                            .fillMaxSize()
                            .scale(1.3f),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                }

            }
        }

    }

}


/**
 * Arena preview built from a draw fixture, with a long enemy name and a user surrender, so the
 * ellipsis and the flag prefix both show.
 */
@Preview
@Composable
private fun ListMatchView_ArenaPreview() {

    // run exposes the fixture's members. The cast assumes the fixture holds an Arena type and
    // throws if it does not.
    val match = FakeMatchObjectMother.arenaDraw.run {
        val arena = matchType as MatchType.Arena
        copy(
            matchType = arena.copy(
                enemyTeam = (matchType as MatchType.Arena).enemyTeam.copy(
                    userName = "hdofhshdiosahfioadhbfoisdbho"
                ),
                surrender = MatchSurrender.USER
            )
        )
    }

    ListMatchView(
        match = match,
        onClickReplay = {}
    )

}


/**
 * Adventure preview that passes the fixture and an empty replay callback by position.
 */
@Preview
@Composable
private fun ListMatchView_AdventurePreview() {
    ListMatchView(
        FakeMatchObjectMother.adventureWin,
        {}
    )
}
