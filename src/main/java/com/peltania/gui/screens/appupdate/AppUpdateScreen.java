/*
 * Blocks the user with an update prompt. onCreate inflates the layout, binds the button through
 * ButterKnife and wires it to open the store listing. onBackPressed swallows the back key, so the
 * screen can't be dismissed that way.
 */
package com.peltania.gui.screens.appupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;

public class AppUpdateScreen extends AppCompatActivity {

    @BindView(R.id.button_update_app)
    AppCompatButton buttonUpdateApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_update_screen);
        // Must run after setContentView, because binding looks the button up in the inflated
        // layout; before it, buttonUpdateApp is null.
        ButterKnife.bind(this);

        buttonUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI lets the system choose a handler, such as the
                // store app or a browser, while this activity stays underneath.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.peltania.prod");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // User can't go back. They are obliged to update the app.
    }
}
