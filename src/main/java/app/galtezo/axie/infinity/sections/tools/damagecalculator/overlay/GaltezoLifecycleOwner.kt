/*
 * Gives a caller a lifecycle and saved-state owner that it drives by hand. State changes and
 * events go to a LifecycleRegistry, and save and restore requests go to a
 * SavedStateRegistryController, both bound to this instance. The controller is created in init,
 * after the registry field has been set up.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class GaltezoLifecycleOwner : SavedStateRegistryOwner {
    private var mLifecycleRegistry = LifecycleRegistry(this)
    private var mSavedStateRegistryController: SavedStateRegistryController
    override val lifecycle: Lifecycle get() = mLifecycleRegistry

    /**
     * Setting the state directly lets the registry dispatch every event between the old and new
     * states.
     */
    fun setCurrentState(state: Lifecycle.State) {
        mLifecycleRegistry.currentState = state
    }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        mLifecycleRegistry.handleLifecycleEvent(event)
    }

    override val savedStateRegistry: SavedStateRegistry get() =
        mSavedStateRegistryController.savedStateRegistry

    fun performRestore(savedState: Bundle?) {
        mSavedStateRegistryController.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        mSavedStateRegistryController.performSave(outBundle)
    }

    /**
     * @return true if the Lifecycle has been initialized.
     */
    fun isInitialized(): Boolean = true

    init {
        mSavedStateRegistryController = SavedStateRegistryController.create(this)
    }
}
