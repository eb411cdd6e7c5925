/*
 * Packs a target, an index, a data value and a kind code into a no-argument callable whose invoke
 * runs one of four tasks chosen by kind: an information dialog model, a Java type argument lookup,
 * per-element object descriptors, or an HTTP/2 stream cancel. The secondary constructors fix kind
 * to 0 or 2 and reorder their arguments into the primary fields. Each branch casts target and data
 * to what it expects, so a mismatched kind ends in a ClassCastException.
 */
package app.util.deferred

import com.studio.lucplaytv.R
import fr.nextv.atv.app.TvActivity
import java.io.IOException
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.javaType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * The opt-in is required because buildSerialDescriptor is marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
class DeferredAction(val target: Any?, val index: Int, val data: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // information dialog model for the given message
        0 -> ErrorDialogModel(index, (target as TvActivity).getString(R.string.information), data as String)
        // java type of the argument at index of the wrapped type
        1 -> (target as KType).let { type ->
            when (val parameterizedType = type.javaType) {
                is Class<*> -> if (parameterizedType.isArray) parameterizedType.componentType else Any::class.java
                is GenericArrayType -> {
                    // A generic array has only its component as an argument, so for T[] index 0
                    // yields T and any other index fails.
                    if (index != 0) throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $type")
                    parameterizedType.genericComponentType
                }
                // Type variables and other types that are not parameterized have no arguments to
                // read.
                !is ParameterizedType -> throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $type")
                else -> (((data as Lazy<*>).value as List<*>)[index] as Type)
                    .let { argument ->
                        if (argument is WildcardType) {
                            // For ? super Int the lower bound Int is used; ? extends Number has no
                            // lower bound, so Number is used, and a bare ? gives Object.
                            argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
                        } else {
                            argument
                        }
                    }
            }
        }
        // one descriptor per element, named "<data>.<element name>"
        2 -> arrayOfNulls<SerialDescriptor>(index).apply {
            // Here index is the element count: with index 2, data "A" and elements x and y, the
            // names are "A.x" and "A.y"; index 0 gives an empty array.
            for (t in 0 until index) {
                set(t, buildSerialDescriptor("${data as String}.${(target as SerialDescriptor).getElementName(t)}", StructureKind.OBJECT, *arrayOf()) {})
            }
        }
        // cancels the request on stream index and forgets it
        else -> {
            val connection = target as Http2Connection
            // A missing stream is skipped, and an IOException from closing is swallowed so the
            // cancel still completes.
            try {
                // Closing the stream sends the cancel and removes it from the connection.
                connection.getStream(index)?.close(ErrorCode.CANCEL, null)
            } catch (e: IOException) {
            }
            // Unit keeps this branch within invoke's Any result.
            Unit
        }
    }

    constructor(activity: TvActivity, message: String, index: Int) : this(activity, index, message, 0)

    /**
     * count must not exceed the descriptor's element count, since getElementName is called for
     * every index below it.
     */
    constructor(count: Int, serialName: String, descriptor: SerialDescriptor) : this(descriptor, count, serialName, 2)
}
