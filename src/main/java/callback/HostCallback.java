package callback;

import androidx.appcompat.app.AppCompatActivity;

/** Gives an adapter the screen that hosts it, for the dialogs and screens its rows open. */
public final class HostCallback {
    public final AppCompatActivity host;

    public HostCallback(AppCompatActivity host) {
        this.host = host;
    }
}
