/*
 * Splash activity that shows the test layout and attaches click listeners to two image views,
 * looked up by their English and Arabic button ids.
 */
package com.lanretix.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class splash extends Activity {
    /**
     * Both views stay null until onCreate looks them up.
     */
    ImageView englishImage = null;
    ImageView arabicImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because the following lookups search it for the two ids.
        setContentView(R.layout.test);

        englishImage = findViewById(R.id.englishButton1);

        englishImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        arabicImage = findViewById(R.id.arabicButton2);

        arabicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
