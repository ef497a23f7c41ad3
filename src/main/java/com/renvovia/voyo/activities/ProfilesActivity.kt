/*
 * Inflates ActivityProfilesBinding as its whole content view; every other behaviour of this screen
 * comes from that layout.
 */
package com.renvovia.voyo.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renvovia.voyo.databinding.ActivityProfilesBinding

/**
 * The launcher: the profile picker's host, behind its intro video.
 */
class ProfilesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfilesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
