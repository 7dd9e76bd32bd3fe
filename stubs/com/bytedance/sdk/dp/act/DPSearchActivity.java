// Stand-in for the content SDK's search page (com.bytedance.sdk.dp.act.DPSearchActivity): a plain search box holding the clicked words.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import java.util.Map;

import app.sdk.content.core.draw.utils.AppContextHolder;

public class DPSearchActivity extends Activity {

    public static final String EXTRA_WORDS = "search_words";
    public static final String EXTRA_GROUP_ID = "group_id";

    /** Opens the search page for one video's trending words; the report fields are not sent anywhere. */
    public static void oo0oo0OO(String searchTitle, String category, String enterFrom, long groupId,
            String searchWords, String groupType, String scene, String categoryName, String sceneType,
            String componentType, Map<String, Object> commonParams) {
        Context context = AppContextHolder.context;
        Intent intent = new Intent(context, DPSearchActivity.class);
        intent.putExtra(EXTRA_WORDS, searchWords);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText box = new EditText(this);
        box.setSingleLine(true);
        box.setText(getIntent().getStringExtra(EXTRA_WORDS));
        setContentView(box);
    }
}
