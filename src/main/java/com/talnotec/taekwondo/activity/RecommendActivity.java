/*
 * Builds a one-column list of recommended apps. It reads ads/all_new_app.json through
 * AppContainer.readAsset, turns each array element into an AppInfo with five string fields, and
 * drops any entry whose appId equals this app's package name. The parsed list then replaces the
 * adapter's contents before the adapter is attached to the list.
 */
package com.talnotec.taekwondo.activity;

import ui.RecommendAdapter;

import data.AppContainer;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.AppInfo;

import compat.CompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivity extends CompatActivity {
    public RecommendAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558456);

        adapter = new RecommendAdapter(1);
        adapter.listApp = new ArrayList<>();
        AppContainer container = ((FitnessApplication) getApplicationContext()).appContainer;
        ArrayList<AppInfo> listApp = new ArrayList<>();
        // Every key is read with getString, so a missing key or malformed JSON throws and ends
        // parsing. Entries added before the failure are kept. For example, if the third element
        // lacks "icon", only the first two (minus this app) are shown.
        try {
            String json = container.readAsset("ads/all_new_app.json");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                AppInfo appInfo = new AppInfo();
                appInfo.setAppName(jsonObject.getString("appName"));
                appInfo.setAppId(jsonObject.getString("appId"));
                appInfo.setIcon(jsonObject.getString("icon"));
                appInfo.setDescriptions(jsonObject.getString("descriptions"));
                appInfo.setPromotion(jsonObject.getString("promotion"));
                // Skip the entry for this app itself
                if (!appInfo.getAppId().equals(((Context) container.context).getPackageName())) {
                    listApp.add(appInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing before adding means the adapter holds exactly the parsed entries; when parsing
        // fails at the start, it is empty.
        adapter.listApp.clear();
        adapter.listApp.addAll(listApp);
        adapter.notifyDataSetChanged();

        RecyclerView rvRecommend = findViewById(R.id.rv_recommend);
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 1));
        rvRecommend.setAdapter(adapter);
    }
}
