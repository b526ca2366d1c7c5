/*
 * Lock and unlock screen: onCreate builds the toolbar with a title and blue background, then
 * registers this activity as click listener on the back, unlock and lock images; onClick closes
 * the screen for the back image.
 */
package com.quaverel.trackway;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class OptionsLock extends AppCompatActivity implements View.OnClickListener {

    ImageView backimg, unlock, lock;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_lock);

        context = OptionsLock.this;

        setUpToolbar(context, "Lock and Unlock", R.color.blue);

        backimg = findViewById(R.id.backimg);
        backimg.setOnClickListener(this);

        unlock = findViewById(R.id.unlock);
        unlock.setOnClickListener(this);

        lock = findViewById(R.id.lock);
        lock.setOnClickListener(this);


    }


    /**
     * Expects context to be an AppCompatActivity whose layout holds toolbar_actionbar containing a
     * toolbar_title TextView. It hides the built-in title, shows the given text in that TextView
     * and routes the navigation arrow to onBackPressed. customColor is applied as a background
     * resource.
     */
    public Toolbar setUpToolbar(Context context, String title, int customColor) {
        // Get the Activity given to this method
        AppCompatActivity activity = (AppCompatActivity) context;

        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        activity.setSupportActionBar(toolbar);

        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set the navigation back press icon here
        toolbar.setNavigationIcon(R.drawable.arrow);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setBackgroundResource(customColor);
        // The title doubles as the navigation button's content description for accessibility.
        toolbar.setNavigationContentDescription(title);

        toolbar.setTitle("");
        toolbar.setSubtitle("");

        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        tv.setText(title);

        return toolbar;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backimg) {
            finish();
        }

    }
}
