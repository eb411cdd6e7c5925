/*
 * Navigates to the VOD details screen and carries the VOD reference as JSON along with its id.
 */
package app.util.deferred

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.model.VodReference
import com.studio.lucplaytv.R
import kotlinx.serialization.json.Json

class OpenVodDetails(private val reference: VodReference, private val id: String) : NavDirections {
    override val actionId = R.id.vodDetails
    /**
     * Built on every read, so the reference is encoded again each time.
     */
    override val arguments get() = bundleOf("reference" to Json.encodeToString(VodReference.serializer(), reference), "id" to id)
}
