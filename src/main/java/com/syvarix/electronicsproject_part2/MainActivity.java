/*
 * Main screen: a searchable grid of electronics project titles, where each title opens its PDF in
 * a viewer screen. onCreate loads the ads, builds the fixed catalogue list, hands it to the
 * adapter and wires up the search box so that every text change filters the full list again. A tap
 * goes through onItemClick, which opens the viewer only when the connection check passes and
 * counts that opening toward the interstitial shown by displayAds. The options menu opens the
 * privacy page, an email composer or a share chooser.
 */
package com.syvarix.electronicsproject_part2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Registers itself as the adapter's ItemListener, so taps on grid cells arrive at onItemClick.
 */
public class MainActivity extends AppCompatActivity implements RecyclerViewAdapter.ItemListener{
    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;

    AutoCompleteTextView autoCompleteTextView;
    /**
     * Master list of every entry; filter only reads it, so clearing the search brings back the
     * full grid.
     */
    ArrayList<DataModel> arrayList;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Counts item openings toward the next interstitial; it runs 1, 2, 3 and displayAds sets it
     * back to 1.
     */
    int counter = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialises the Mobile Ads SDK before any ad request below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The interstitial is requested at start-up so it has time to load before displayAds may
        // show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // findViewById only finds these views after the setContentView call above.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recyclerView);

        autoCompleteTextView = findViewById(R.id.autoCompleteTextView);

        arrayList = new ArrayList<DataModel>();

        // The order of these additions is the display order in the grid, and filter keeps it.
        // Every entry uses the same icon and colour; only the title and file name change.
        arrayList.add(new DataModel("Soler Charger", R.drawable.file_format_pdf, "#09A9FF", "soler-charger.pdf"));
        arrayList.add(new DataModel("Portable Power Bank", R.drawable.file_format_pdf, "#09A9FF", "portable-power-bank.pdf"));
        arrayList.add(new DataModel("Battery Charger Using SCR", R.drawable.file_format_pdf, "#09A9FF", "battery-charger-using-scr.pdf"));
        arrayList.add(new DataModel("DC-to-AC Power Converter", R.drawable.file_format_pdf, "#09A9FF", "dc-to-ac-power-converter.pdf"));
        arrayList.add(new DataModel("Mosquito Repellent", R.drawable.file_format_pdf, "#09A9FF", "mosquito-repellent.pdf"));
        arrayList.add(new DataModel("Fire Alarm System", R.drawable.file_format_pdf, "#09A9FF", "fire-alarm-system.pdf"));
        arrayList.add(new DataModel("FM Radio Circuit", R.drawable.file_format_pdf, "#09A9FF", "fm-radio-circuit.pdf"));
        arrayList.add(new DataModel("Bicycle Lock", R.drawable.file_format_pdf, "#09A9FF", "bicycle-lock.pdf"));
        arrayList.add(new DataModel("Smoke Detectors", R.drawable.file_format_pdf, "#09A9FF", "smoke-detectors.pdf"));
        arrayList.add(new DataModel("Drunk Driving Detector", R.drawable.file_format_pdf, "#09A9FF", "drunk-driving-detector.pdf"));
        arrayList.add(new DataModel("Water Level Detector", R.drawable.file_format_pdf, "#09A9FF", "water-level-detector.pdf"));
        arrayList.add(new DataModel("DTMF Decoder", R.drawable.file_format_pdf, "#09A9FF", "dtmf-decoder.pdf"));
        arrayList.add(new DataModel("Smoke Detector", R.drawable.file_format_pdf, "#09A9FF", "smoke-detector.pdf"));
        arrayList.add(new DataModel("The 555 Timer IC", R.drawable.file_format_pdf, "#09A9FF", "the-555-timer-ic.pdf"));
        arrayList.add(new DataModel("LPG Gas Sensor", R.drawable.file_format_pdf, "#09A9FF", "lpg-gas-sensor.pdf"));
        arrayList.add(new DataModel("LED Light Circuit", R.drawable.file_format_pdf, "#09A9FF", "led-light-circuit.pdf"));
        arrayList.add(new DataModel("Wiper Motor", R.drawable.file_format_pdf, "#09A9FF", "wiper-motor.pdf"));
        arrayList.add(new DataModel("Led Stage Lighting", R.drawable.file_format_pdf, "#09A9FF", "led-stage-lighting.pdf"));
        arrayList.add(new DataModel("Air Flow Detection", R.drawable.file_format_pdf, "#09A9FF", "air-flow-detection.pdf"));
        arrayList.add(new DataModel("Broken Charger wire Alarm", R.drawable.file_format_pdf, "#09A9FF", "broken-charger-wire-alarm.pdf"));
        arrayList.add(new DataModel("Power suplly Failure Alarm", R.drawable.file_format_pdf, "#09A9FF", "power-suplly-failure-alarm.pdf"));
        arrayList.add(new DataModel("FM  Booster Cuircuit", R.drawable.file_format_pdf, "#09A9FF", "fm- booster-circuit.pdf"));
        arrayList.add(new DataModel("Automatic Washroom Light", R.drawable.file_format_pdf, "#09A9FF", "automatic-washroom-light.pdf"));
        arrayList.add(new DataModel("Object Counter", R.drawable.file_format_pdf, "#09A9FF", "object-counter.pdf"));
        arrayList.add(new DataModel("Electronic Eye", R.drawable.file_format_pdf, "#09A9FF", "electronic-eye.pdf"));
        arrayList.add(new DataModel("Fastest Flinger Indicators", R.drawable.file_format_pdf, "#09A9FF", "fastest-flinger-indicators.pdf"));
        arrayList.add(new DataModel("Motion Sensor", R.drawable.file_format_pdf, "#09A9FF", "motion-sensor.pdf"));
        arrayList.add(new DataModel("INFRARED FIRE CRACKER IGNITER", R.drawable.file_format_pdf, "#09A9FF", "INFRARED-FIRE-CRACKER-IGNITER.pdf"));
        arrayList.add(new DataModel("Multipurpose Listening Device", R.drawable.file_format_pdf, "#09A9FF", "multipurpose-listening-device.pdf"));
        arrayList.add(new DataModel("Reverse Parking Sensor Circuit", R.drawable.file_format_pdf, "#09A9FF", "reverse-parking-sensor-circuit.pdf"));
        arrayList.add(new DataModel("DMTF System", R.drawable.file_format_pdf, "#09A9FF", "dmtf-system.pdf"));
        arrayList.add(new DataModel("RJ Cable Tester", R.drawable.file_format_pdf, "#09A9FF", "rj-cable-tester.pdf"));
        arrayList.add(new DataModel("Toy Piano", R.drawable.file_format_pdf, "#09A9FF", "toy-piano.pdf"));
        arrayList.add(new DataModel("DTMF Based Home Automation", R.drawable.file_format_pdf, "#09A9FF", "DTMF-Based-Home-Automation.pdf"));
        arrayList.add(new DataModel("Humidity Indiator", R.drawable.file_format_pdf, "#09A9FF", "humidity-indiator.pdf"));
        arrayList.add(new DataModel("Electric Shock Gun", R.drawable.file_format_pdf, "#09A9FF", "electric-shock-gun.pdf"));
        arrayList.add(new DataModel("Low Power Emergency Light", R.drawable.file_format_pdf, "#09A9FF", "low-power-emergency-light.pdf"));
        arrayList.add(new DataModel("Polarity Tester", R.drawable.file_format_pdf, "#09A9FF", "polarity-tester.pdf"));
        arrayList.add(new DataModel("Electronic Siren Implementaion", R.drawable.file_format_pdf, "#09A9FF", "electronic-siren-implementaion.pdf"));
        arrayList.add(new DataModel("Latching of IC 555", R.drawable.file_format_pdf, "#09A9FF", "latching-of-IC-555.pdf"));
        arrayList.add(new DataModel("Security Lighting Circuit", R.drawable.file_format_pdf, "#09A9FF", "security-lighting-circuit.pdf"));
        arrayList.add(new DataModel("Light Activated Switch", R.drawable.file_format_pdf, "#09A9FF", "light-activated-switch.pdf"));
        arrayList.add(new DataModel("Musical Doorbell", R.drawable.file_format_pdf, "#09A9FF", "musical-doorbell.pdf"));
        arrayList.add(new DataModel("Electric Coin box by IC 555", R.drawable.file_format_pdf, "#09A9FF", "electric-coin-box-by-IC-555.pdf"));
        arrayList.add(new DataModel("Directional Indicators", R.drawable.file_format_pdf, "#09A9FF", "directional-indicators.pdf"));
        arrayList.add(new DataModel("Battery Level Indicator", R.drawable.file_format_pdf, "#09A9FF", "battery-level-Indicator.pdf"));
        arrayList.add(new DataModel("Fan Controller for Heat Sink", R.drawable.file_format_pdf, "#09A9FF", "fan-controller-for-heat-sink.pdf"));
        arrayList.add(new DataModel("Day Night Indicator & Alarm", R.drawable.file_format_pdf, "#09A9FF", "day-night-indicator-and-alarm.pdf"));
        arrayList.add(new DataModel("Continuity Tester", R.drawable.file_format_pdf, "#09A9FF", "continuity-tester.pdf"));
        arrayList.add(new DataModel("Traffic Light Controller", R.drawable.file_format_pdf, "#09A9FF", "traffic-light-controller.pdf"));
        arrayList.add(new DataModel("Light Based Switch By IC", R.drawable.file_format_pdf, "#09A9FF", "light-based-switch-by-ic.pdf"));
        arrayList.add(new DataModel("Voltage Cut off Delay Alarm", R.drawable.file_format_pdf, "#09A9FF", "voltage-cut-off-delay-alarm.pdf"));
        arrayList.add(new DataModel("Celphone Detector", R.drawable.file_format_pdf, "#09A9FF", "celphone-detector.pdf"));
        arrayList.add(new DataModel("Door Guard", R.drawable.file_format_pdf, "#09A9FF", "door-guard.pdf"));
        arrayList.add(new DataModel("The Illuminated Christmas Tree", R.drawable.file_format_pdf, "#09A9FF", "The-Illuminated-Christmas-Tree.pdf"));
        arrayList.add(new DataModel("OTL Amplifier", R.drawable.file_format_pdf, "#09A9FF", "otl-amplifier.pdf"));
        arrayList.add(new DataModel("The SIMPLE CODE LOCK SYSTEM", R.drawable.file_format_pdf, "#09A9FF", "The-SIMPLE-CODE-LOCK-SYSTEM.pdf"));
        arrayList.add(new DataModel("Solid State Flashing Lamp", R.drawable.file_format_pdf, "#09A9FF", "solid-state-flashing-lamp.pdf"));
        arrayList.add(new DataModel("Blown Fuse", R.drawable.file_format_pdf, "#09A9FF", "blown-fuse.pdf"));


        // The adapter gets this activity twice: once as context and once as the click listener.
        adapter = new RecyclerViewAdapter(this, arrayList, this);
        recyclerView.setAdapter(adapter);

        // Only onTextChanged does any work; the other two callbacks are empty.
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Filters on the whole current text, not just the characters just inserted.
                filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 500 is the target cell width in pixels; a 1080 px wide list with no padding gives 1080 /
        // 500 = 2 columns.
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(this, 500);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(DataModel item) {
        // The viewer opens only if the connection check passes; otherwise a toast with the
        // network_check image asks the user to check their connection, and no ad is counted.
        if (InternetConnection.checkConnection(this)) {
            Intent intent = new Intent(this, PDFActivity.class);

            // The viewer receives the download URL, made by appending the entry's file name to a
            // fixed base, and the title to show.
            intent.putExtra("url", "http://pdfs.example/eppdf/" + item.getPdfFile());
            intent.putExtra("title", item.getText());
            startActivity(intent);
            // Only successful openings count toward the interstitial.
            displayAds();
        } else {
            CustomToast.showToast(MainActivity.this, "Please check your Internet connection", R.drawable.network_check);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens the privacy policy page in the in-app web view screen, passing its URL and a
            // title.
            case R.id.privacy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://pdfs.example/Privacy_policy.html");
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
                return true;
            case R.id.contact:
                Intent contactintent = new Intent(Intent.ACTION_SENDTO);
                contactintent.setData(Uri.parse("mailto:")); // only email apps should handle this
                // The recipient and subject are passed as extras, not in the mailto URI, and the
                // chooser lets the user pick an app each time.
                contactintent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                contactintent.putExtra(Intent.EXTRA_SUBJECT, "Your Query !!!");
                startActivity(Intent.createChooser(contactintent, "Email via..."));
                return true;
            case R.id.share:
                try {
                    // Shares a plain-text recommendation containing the app's Play Store link,
                    // built from the package name.
                    Intent Shareintent = new Intent(Intent.ACTION_SEND);
                    Shareintent.setType("text/plain");
                    Shareintent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareSub = "\nLet me recommend you this application\n\n";
                    Shareintent.putExtra(Intent.EXTRA_TEXT, shareSub + "https://play.google.com/store/apps/details?id=" + "com.syvarix.electronicsproject_part2" + "\n\n");
                    startActivity(Intent.createChooser(Shareintent, "choose one"));
                } catch (Exception e) {
                }
                return true;
            // Unknown items are also reported as handled, so no menu item ever reaches the
            // superclass handler.
            default:
                return true;
        }

    }

    /**
     * Rebuilds the visible list from the full arrayList on each call, keeping entries whose title
     * contains the text in their original order. An empty string matches every title. For example,
     * "smoke" keeps "Smoke Detectors" and "Smoke Detector".
     */
    void filter(String text) {
        ArrayList<DataModel> temp = new ArrayList();
        for (DataModel d : arrayList) {
            // Both sides are lowercased, so matching ignores case; only titles are compared, never
            // file names.
            if (d.getText().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        adapter.updateList(temp);
    }
    /**
     * Trace from counter 1: the first call makes it 2, the second makes it 3, and the third finds
     * 3, shows the ad if it is loaded and resets to 1. If the ad is not loaded, that turn is lost
     * and the next chance comes three calls later.
     */
    public void displayAds() {
        // Show an interstitial on every third call, if it is loaded.
        if(counter == 3) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // A shown interstitial is used up, so the next one is requested now.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                counter = 1;
            } else {
                // The InterstitialAd hasn't loaded yet.
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                counter = 1;
            }
        }
        else {
            counter++;
        }
    }

}
