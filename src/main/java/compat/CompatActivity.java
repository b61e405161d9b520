package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** AppCompatActivity under the names its subclasses use for the action bar. */
public class CompatActivity extends AppCompatActivity {

    public ActionBar getTopBar() {
        return getSupportActionBar();
    }

    public void setToolbarAsBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
