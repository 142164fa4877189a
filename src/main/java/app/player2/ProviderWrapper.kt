/*
 * Supplies an object chosen by type. Type 0 builds a new MediaSource.Factory from a class's
 * no-argument constructor on every get, wrapping any failure in IllegalStateException. Types 1 and
 * 2 return the stored value cast to a ToneTable or a factory, and any other type reads F from a
 * C_2.
 */
package app.player2

import androidx.media3.exoplayer.source.MediaSource
import com.google.common.base.Supplier
import y0.C_2

class ProviderWrapper(val type: Int, val value: Any) : Supplier<Any?> {

    override fun get(): Any? {
        when (this.type) {
            0 -> {
                val factoryClass = value as Class<*>
                return try {
                    factoryClass.getConstructor().newInstance() as MediaSource.Factory
                } catch (e: java.lang.Exception) {
                    throw java.lang.IllegalStateException(e)
                }
            }

            1 -> {
                return value as ToneTable
            }

            2 -> {
                return value as MediaSource.Factory
            }

            else -> {
                return (value as C_2).F
            }
        }
    }
}
