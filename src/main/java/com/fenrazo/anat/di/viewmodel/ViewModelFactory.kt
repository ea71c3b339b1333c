/*
 * Creates view models for ViewModelProvider by picking a provider from an injected class-keyed map
 * and returning that provider's instance.
 */
package com.fenrazo.anat.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)  : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): @JvmSuppressWildcards T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            // Without an exact key, the first map entry whose key is a subtype of the requested
            // class is taken, so iteration order decides between several.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
