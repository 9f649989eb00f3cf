/*
 * PDF viewer screen: shows the "title" extra, runs LoadingTask with the "url" extra behind a
 * progress bar, and when the task finishes loads the PDF into the WebView through an online PDF
 * viewer page, since a WebView cannot draw a PDF itself.
 */
package com.syvarix.electronicsproject_part2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class PDFActivity extends AppCompatActivity implements LoadingTask.LoadingTaskFinishedListener {
    WebView webView;
    ProgressBar progressBar;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        new LoadingTask(this).execute(url);
    }

    @Override
    public void onTaskFinished() {
        progressBar.setVisibility(View.GONE);
        webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url));
    }
}
