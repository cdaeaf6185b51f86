// Stand-in for the IM kit's call UI io.rong.callkit.CallSelectMemberActivity (CallKit 4.0.x): choose
// whom to call in a group or discussion call. Lists the members (extra "allMembers", else the group's
// members from RongCallKit's GroupMembersProvider for extra "groupId") except those already invited
// (extra "invitedMembers"); "确定" returns RESULT_OK with the checked ids as "invited" and an empty
// "observers" list. A plain stand-in: calls themselves cannot be placed here.
package io.rong.callkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class CallSelectMemberActivity extends Activity {
    private final List<String> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, members);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm);
        setContentView(root);

        ArrayList<String> all = getIntent().getStringArrayListExtra("allMembers");
        RongCallKit.GroupMembersProvider provider = RongCallKit.getGroupMemberProvider();
        if (all != null) {
            showMembers(all);
        } else if (provider != null) {
            ArrayList<String> list = provider.getMemberList(getIntent().getStringExtra("groupId"), this::showMembers);
            if (list != null) {
                showMembers(list);
            }
        }
    }

    private void showMembers(List<String> ids) {
        List<String> invited = getIntent().getStringArrayListExtra("invitedMembers");
        members.clear();
        for (String id : ids) {
            if (invited == null || !invited.contains(id)) {
                members.add(id);
            }
        }
        listView.clearChoices();
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < members.size(); i++) {
            if (checked.get(i)) {
                chosen.add(members.get(i));
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("invited", chosen);
        data.putStringArrayListExtra("observers", new ArrayList<>());
        setResult(RESULT_OK, data);
        finish();
    }
}
