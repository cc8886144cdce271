/*
 * Wraps its context in the locale from LocaleManager and shows the terms layout. A tap on the
 * accept button stores the acceptance in the app's shared preferences, starts MainPageActivity and
 * finishes this activity.
 */
package co._2cs.mojzagreb.gui.termofuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co.pelmelio.mojzagreb.databinding.ActivityTermOfUseBinding;

/**
 * Shown on a first run: accepting the terms records it and opens the main page, finishing this
 * screen so back does not return to it.
 */
public class TermOfUseActivity extends AppCompatActivity {

    private ActivityTermOfUseBinding binding;

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate. The layout inflated there therefore resolves its
        // resources against the context that LocaleManager.setLocale returns.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermOfUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.termOfUseAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before the main page starts, so the acceptance is
                // stored by the time this screen finishes.
                Injection.provideMojZagrebSharedPreferences(getApplicationContext()).setAcceptTermOfUse(true);
                startActivity(new Intent(TermOfUseActivity.this, MainPageActivity.class));
                finish();
            }
        });
    }
}
