// Stands in for coil's Keyer: the app's keyers' interface, app.keyer.Keyer (key(data, options)).
package coil3.key

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Keyer<T> = app.keyer.Keyer
