/*
 * Stores a ZonedDateTime as a single string. serialize writes toString's ISO form, which keeps the
 * offset and the zone id, and deserialize reads it back with ZonedDateTime.parse. A malformed
 * string makes deserialize throw DateTimeParseException.
 */
package app.catchup

import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    /**
     * Declared as a primitive STRING kind, so formats such as JSON write a plain string value
     * rather than an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZonedDateTime) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): ZonedDateTime = ZonedDateTime.parse(decoder.decodeString())
}
