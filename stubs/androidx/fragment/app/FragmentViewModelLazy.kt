// Stands in for AndroidX's fragment-ktx activityViewModels: the activity's view model of a class,
// made by the activity's default factory the first time it is read.
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> = lazy {
    ViewModelProvider(requireActivity().provideFirst(), requireActivity().provideThird()).get(VM::class.java)
}
