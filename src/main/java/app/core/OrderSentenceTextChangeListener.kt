package app.core

import com.fenrazo.practitioner.databinding.FragmentSaveAsOrderSentenceBinding

/** Typing a name clears the name field's error. */
class OrderSentenceTextChangeListener(private val binding: FragmentSaveAsOrderSentenceBinding) : (String) -> Unit {
    override fun invoke(name: String) {
        binding.tilOrderSentenceName.error = null
    }
}
