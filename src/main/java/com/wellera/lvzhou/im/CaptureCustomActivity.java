package com.wellera.lvzhou.im;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellera.lvzhou.R;

import device.scan.QrScanner;

/**
 * QR scanner page: shows the title passed as "key_title" while the camera scans, and returns the
 * first decoded text as "SCAN_RESULT" with RESULT_OK (the starter's onActivityResult reads it).
 */
public class CaptureCustomActivity extends AppCompatActivity {
    public static final String KEY_TITLE = "key_title";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_custom);
        TextView title = findViewById(R.id.tv_title);
        String text = getIntent().getStringExtra(KEY_TITLE);
        if (text != null) {
            title.setText(text);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        QrScanner.start(result -> {
            Intent data = new Intent();
            data.putExtra(SCAN_RESULT, result);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void onPause() {
        QrScanner.stop();
        super.onPause();
    }
}
