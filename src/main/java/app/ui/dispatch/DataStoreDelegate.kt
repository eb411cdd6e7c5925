/*
 * A property delegate that gives a preferences DataStore, built on the first read and then reused
 * for every later read through the same delegate.
 */
package app.ui.dispatch

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(private val context: Context, val name: String) : ReadOnlyProperty<Any?, DataStore<Preferences>> {
    private val store by lazy {
        // The store's backing file comes from DispatchLambda, called with this delegate.
        PreferenceDataStoreFactory.create { DispatchLambda(0, context, this)() as File }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>) = store
}
