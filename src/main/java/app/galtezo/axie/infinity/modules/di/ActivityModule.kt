package app.galtezo.axie.infinity.modules.di

import dagger.Module

/**
 * The activity component's own module. MainActivity takes every binding it needs from the
 * singleton graph (MainModule), so this module adds none.
 */
@Module
object ActivityModule
