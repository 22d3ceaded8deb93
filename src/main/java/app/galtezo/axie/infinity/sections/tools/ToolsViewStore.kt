/*
 * Wraps the injected tools Store in a ViewModel; Kotlin class delegation forwards every Store
 * member to that instance, so this class adds no store logic of its own.
 */
package app.galtezo.axie.infinity.sections.tools

import androidx.lifecycle.ViewModel
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import com.galtezo.mgframework.architecture.Store
import javax.inject.Inject

class ToolsViewStore @Inject constructor(
  private val store: Store<ToolsState, ToolsAction>
) : ViewModel(), Store<ToolsState, ToolsAction> by store
