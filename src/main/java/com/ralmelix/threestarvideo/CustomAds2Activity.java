package com.ralmelix.threestarvideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The house-ad screen that the player's like button opens: one placeholder; Back closes it.
 */
public class CustomAds2Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ads2);
    }
}
