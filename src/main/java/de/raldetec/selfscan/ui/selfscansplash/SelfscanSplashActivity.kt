/*
 * Activity that only sets the self-scanning splash layout on creation and holds no state or logic
 * beyond that.
 */
package de.raldetec.selfscan.ui.selfscansplash

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import de.raldetec.selfscan.R

class SelfscanSplashActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_scanning_splash)
    }

}
