package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2DamageClass
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorViewType
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

// Lays out the damage class tables in a fixed-width column above a lazy list,
// inside a view store.
@Composable
private fun OverlayTable(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
) {
    WithViewStore(store = store) { viewStore ->
        Column(
            modifier             = Modifier.width(175.dp),
            verticalArrangement  = Arrangement.spacedBy(2.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The spacer takes 1.4 of the 4.4 total weight, so of 175dp minus three 4dp gaps
                // (163dp) it gets about 51.9dp, leaving about 37dp for each class group.
                Spacer(modifier = Modifier.weight(1.4f))
                // Each group lists three classes, and the three groups together cover nine classes
                // once each, in this left-to-right order.
                DamageCalculatorV2DamageClass(
                    classes = listOf(AxieClass.Plant, AxieClass.Reptile, AxieClass.Dusk),
                    modifier = Modifier.weight(1f),
                    viewType = DamageCalculatorViewType.OVERLAY,
                )
                DamageCalculatorV2DamageClass(
                    classes = listOf(AxieClass.Bird, AxieClass.Aquatic, AxieClass.Dawn),
                    modifier = Modifier.weight(1f),
                    viewType = DamageCalculatorViewType.OVERLAY,
                )
                DamageCalculatorV2DamageClass(
                    classes = listOf(AxieClass.Bug, AxieClass.Beast, AxieClass.Mech),
                    modifier = Modifier.weight(1f),
                    viewType = DamageCalculatorViewType.OVERLAY,
                )
            }
            LazyColumn(
                state          = rememberLazyListState(),
            ) {
                // The list scope is passed explicitly so the rows are emitted into this list.
                overlayTableLazyContent(viewStore, store, this)
            }
        }
    }
}
