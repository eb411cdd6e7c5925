package app.util.deferred

import com.studio.lucplaytv.R
import fr.nextv.atv.app.TvActivity
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * kind picks the action (0, 1, 2, else), and the meaning of target, index and data depends on it.
 */
class DeferredAction(val target: Any?, val index: Int, val data: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // information dialog model for the given message
        0 -> ErrorDialogModel(index, (target as TvActivity).getString(R.string.information), data as String)
        // java type of the argument at index of the wrapped type
        1 -> (target as rf.m1_2).let { type ->
            when (val parameterizedType = type.m()) {
                is Class<*> -> if (parameterizedType.isArray) parameterizedType.componentType else Any::class.java
                is GenericArrayType -> {
                    // A generic array has exactly one argument, so only index 0 is valid.
                    if (index != 0) throw ye.i_2("Array type has been queried for a non-0th argument: $type", 2)
                    parameterizedType.genericComponentType
                }
                !is ParameterizedType -> throw ye.i_2("Non-generic type has been queried for arguments: $type", 2)
                else -> (((data as ye.f_2<*>).value as List<*>)[index] as Type)
                    .let { argument ->
                        if (argument is WildcardType) {
                            // A wildcard's lower bounds are tried before its upper bounds.
                            ze.n_2.P0(argument.lowerBounds) as Type? ?: ze.n_2.O0(argument.upperBounds) as Type
                        } else {
                            argument
                        }
                    }
            }
        }
        // one descriptor per element, named "<data>.<element name>"
        2 -> arrayOfNulls<ki.g_2>(index).apply {
            // Here index is the element count, so the array has exactly one slot per element.
            for (t in 0 until index) {
                set(t, mh.c_2.h("${data as String}.${(target as mi.a0_2).e[t]}", ki.n_2.d, arrayOf(), vh.j_2.y))
            }
        }
        // cancels the request on stream index and forgets it
        else -> {
            val connection = target as yi.s
            try {
                connection.U.m(index, yi.c_2.CANCEL)
                // The removal holds the connection's lock, but the cancel is sent outside it.
                synchronized(connection) {
                    connection.W.remove(index)
                }
            } catch (e: IOException) {
            }
            // invoke must return Any, so Unit is returned.
            Unit
        }
    }

    /**
     * Builds kind 0; the message becomes data.
     */
    constructor(activity: TvActivity, message: String, index: Int) : this(activity, index, message, 0)

    /**
     * Builds kind 2; count becomes index.
     */
    constructor(count: Int, serialName: String, descriptor: mi.a0_2) : this(descriptor, count, serialName, 2)
}
