// Stand-in for TUIKit's component.SelectionActivity: a small screen to edit one text (title, initial text,
// length limit from the bundle); "完成" hands the text to the listener and closes.
// It must be declared in the app's manifest to be started.
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectionActivity extends Activity {

    public interface OnResultReturnListener {
        void onReturn(Object res);
    }

    private static OnResultReturnListener sListener;

    /** Opens the editor; bundle keys: "title", "init_content", "limit" (max length, 0 = none). */
    public static void startTextSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(args.getString("title", ""));
        root.addView(title);
        final EditText input = new EditText(this);
        int limit = args.getInt("limit", 0);
        if (limit > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        }
        input.setText(args.getString("init_content", ""));
        root.addView(input);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            if (sListener != null) {
                sListener.onReturn(input.getText().toString());
                sListener = null;
            }
            finish();
        });
        root.addView(done);
        setContentView(root);
    }
}
