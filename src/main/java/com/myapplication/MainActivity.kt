package com.myapplication

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

import unnamed.MainView

class MainActivity : AppCompatActivity() {
    private var appOpenAd : AppOpenAd?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainView(application = application)
        }
        // Runs after setContent, so the UI is composed before the ads SDK is initialized.
        MobileAds.initialize(this)
        // A recreated activity (after rotation, say) has saved state and shows no second ad.
        if (savedInstanceState == null) loadAppOpenAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    // Function to load an app open ad
    fun loadAppOpenAd(adUnitId: String) {
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous; the callback may fire after the activity has moved on.
        AppOpenAd.load(this, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT ,object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Holding the ad here lets showAppOpenAdIfAvailable reach it; it stays null until
                // a load succeeds.
                appOpenAd = ad
                // Display the ad right after loading
                showAppOpenAdIfAvailable(adUnitId)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed load is only printed, with no retry, so no ad appears this launch.
                println("########"+loadAdError.message+"#########")
            }
        })
    }

    // Function to show an app open ad if it is available
    fun showAppOpenAdIfAvailable(adUnitId: String) {
        // Setting the callback before show lets dismissal clear the reference, so a shown ad is
        // not kept for reuse.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null // Clear the ad reference when dismissed
            }
        }
        appOpenAd?.show(this@MainActivity)
    }
}
