package share;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A text field whose masking ClickDispatcher (kind 0) toggles, with the toggle view that shows
 * whether the text is masked.
 */
public final class EditTextHolder {
    public final EditText editText;
    public final View toggle;

    public EditTextHolder(EditText editText, View toggle) {
        this.editText = editText;
        this.toggle = toggle;
    }

    /**
     * The toggle is activated while the text is shown unmasked.
     */
    public void updateToggleState() {
        toggle.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
