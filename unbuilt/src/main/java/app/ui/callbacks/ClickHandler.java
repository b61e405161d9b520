package app.ui.callbacks;

// Kind 25 of app.ui.callbacks.ClickHandler (FirebaseUI's input field: clear its error on a click),
// moved here unchanged: it serves only FirebaseUI internals that no app code creates.

import input.InputFragment;

public final class ClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Object owner = this.target;
        switch (kind) {
            case 25: {
                InputFragment inputFragment = ((InputFragment) owner);
                // Clicking the field clears its error message.
                inputFragment.inputLayout.setError(null);
                break;
            }
        }
    }
}
