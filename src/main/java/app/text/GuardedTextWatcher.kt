package app.text

import android.text.Editable
import android.text.TextWatcher

abstract class GuardedTextWatcher : TextWatcher {

    // Set while onEdited runs so that edits made inside it are not dispatched again
    var isDispatching = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Edits to s inside onEdited fire afterTextChanged again synchronously; the flag makes that
     * nested call return at once.
     */
    override fun afterTextChanged(s: Editable) {
        if (isDispatching) {
            return
        }
        isDispatching = true
        onEdited(s)
        isDispatching = false
    }

    abstract fun onEdited(editable: Editable)
}
