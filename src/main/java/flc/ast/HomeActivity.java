/*
 * Sets the home layout and, on first creation only, puts a HomeFragment into homeContainer.
 */
package flc.ast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import flc.ast.fragment.HomeFragment;

/**
 * The launcher: shows the home screen with the editor entries.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // When the activity is recreated, the fragment manager has already restored HomeFragment,
        // so this replace runs only once; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.homeContainer, new HomeFragment())
                    .commitNow();
        }
    }
}
