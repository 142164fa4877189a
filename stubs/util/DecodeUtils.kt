// Stands in for coil's DecodeUtils.computeSizeMultiplier: the factor that scales a source size to
// a destination, FIT keeping all of it inside, FILL covering the destination.
package util

import coil3.size.Scale

fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
    val widthPercent = dstWidth / srcWidth.toDouble()
    val heightPercent = dstHeight / srcHeight.toDouble()
    return if (scale == Scale.FILL) maxOf(widthPercent, heightPercent) else minOf(widthPercent, heightPercent)
}
