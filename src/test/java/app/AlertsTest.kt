/*
 * Checks how messages and errors render in the alert dialog. It also checks two DeferredAction
 * results: resolving a type argument by reflection, and expanding an enum's serial descriptor into
 * named elements.
 */
package app

import app.extensions.showMessage
import app.playlist.CategoryType
import app.settings.ErrorStateFactory
import app.settings.SettingsPage
import app.util.deferred.DeferredAction
import app.utils.showError
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.ParameterizedType
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    @Test
    fun messagesAndErrorsShowInTheAlert() {
        val activity = launchApp()
        val page = activity.page()
        showMessage(page, message = "Hello")
        assertEquals(listOf("Information", "Hello", "OK"), alertTexts())
        // The dialog's own OK button has to close it, which is separate from the test's dismiss
        // calls.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.studio.lucplaytv.R.id.ok)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Each pair is an exception and a kind for ErrorStateFactory. A message is shown when
        // present; otherwise kind 0 gives "Error code 1" and kind 2 names the exception class.
        val alerts = listOf(RuntimeException("boom") to 0, RuntimeException() to 0, RuntimeException() to 2).map { (error, kind) ->
            page.showError(ErrorStateFactory(page as SettingsPage, error, kind))
            // Dismissing after each read ensures the next alert is the latest dialog.
            alertTexts().also { ShadowDialog.getLatestDialog().dismiss() }
        }
        assertEquals(
            listOf(listOf("An error occurred", "boom", "OK"), listOf("An error occurred", "Error code 1", "OK"), listOf("An error occurred", "Error RuntimeException", "OK")),
            alerts,
        )
    }

    @Test
    fun reflectionKindReturnsTheArgumentType() {
        fun argument(type: kotlin.reflect.KType, index: Int = 0) =
            DeferredAction(type, index, lazy { (type.javaType as ParameterizedType).actualTypeArguments.toList() }, 1)()
        assertEquals(String::class.java, argument(typeOf<List<String>>()))
        assertEquals(Number::class.java, argument(typeOf<MutableList<out Number>>()))
        assertEquals(String::class.java, argument(typeOf<Array<String>>()))
        assertEquals(Any::class.java, argument(typeOf<String>()))
        // Index 1 on a type with one argument is expected to fail with Kotlin's internal
        // reflection error instead of returning a default.
        val error = runCatching { argument(typeOf<Array<List<String>>>(), 1) }.exceptionOrNull()
        assertEquals(KotlinReflectionInternalError::class.java, error?.javaClass)
    }

    @Test
    fun descriptorKindNamesEachElement() {
        val enum = serializer<CategoryType>().descriptor
        // With the prefix "type", each enum entry comes back as its own descriptor named
        // prefix.entry, and the first has kind OBJECT.
        @Suppress("UNCHECKED_CAST") val elements = DeferredAction(3, "type", enum)() as Array<SerialDescriptor>
        assertEquals(listOf("type.Movies", "type.Series", "type.Live"), elements.map { it.serialName })
        assertEquals(StructureKind.OBJECT, elements[0].kind)
    }
}
