/*
 * Returns a lazy delegate that resolves an instance of T, with an optional tag, from the app's
 * injection container the first time the property is read.
 */
package di

import app.di.injection
import app.settings.SettingsRowBinder
import org.kodein.di.DIContext
import org.kodein.type.TypeToken
import org.kodein.type.generic

inline fun <reified T : Any> inject(tag: Any? = null): Lazy<T> = lazy {
    SettingsRowBinder(injection, generic<T>(), tag, 2).invoke(DIContext(TypeToken.Any, Any()), null) as T
}
