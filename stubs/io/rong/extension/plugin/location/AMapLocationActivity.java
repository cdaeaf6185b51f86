// Stand-in for the IM kit's location picker io.rong.extension.plugin.location.AMapLocationActivity
// (IMKit 4.0.x location plug-in, a map screen). Maps and GPS are devices/vendor services, so this plain
// stand-in lets the user type the place: "确定" returns RESULT_OK with the place name as extra "poi".
package io.rong.extension.plugin.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AMapLocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText place = new EditText(this);
        place.setHint("位置");
        root.addView(place);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String poi = place.getText().toString().trim();
            if (TextUtils.isEmpty(poi)) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("poi", poi));
            finish();
        });
        root.addView(confirm);
        setContentView(root);
    }
}
