/*
 * Test screen that sets a StateButton's label, its description and both colours, then loads a
 * remote image, centre-cropped, into a RoundImageView through Glide.
 */
package com.telvovex.appcenter.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.RoundImageView;
import com.telvovex.appcenter.ui.views.StateButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class DebugActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug);

        StateButton button = findViewById(R.id.btn_download);
        // Each setter returns the button, so the label and description calls chain.
        button.setLabel("剩余").setLabelColor(R.color.label_text_secondary).

                setDescription("75%").

                setDescriptionColor(R.color.label_text_welfare);

        RoundImageView imageView = findViewById(R.id.image);

        // centerCrop must be set on the request before into() starts the load.
        RequestBuilder request = Glide.with(this).
                load("https://res.appstore.example/appstore/res/2020/03/31/A3921609A5792FA71D6E6E5F0D393F831585623337246.jpg").
                centerCrop();

        request.into(imageView);
    }


}
