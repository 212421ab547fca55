/*
 * onCreate loads an ad banner and fills AppUtils.entryList from the bundled categories.json
 * through loadCategories. It then attaches a two-column grid whose CategoryAdapter is handed
 * categoryListener. A tapped category's fields travel as Intent extras to GreetingActivity. Each
 * step runs inside a try whose catch sends a tag and the exception message to ErrorReportTask.
 */
package com.ixritro.women.fashion.photo.suit;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.handlers.ActivityClickListener;
import app.handlers.AppUtils;
import app.handlers.Category;
import app.handlers.CategoryAdapter;
import app.handlers.ErrorReportTask;
import base.ActivityHost;

import kotlin.io.ByteStreamsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of greeting categories, read from assets/categories.json. A tap opens GreetingActivity for
 * that category.
 */
public final class GreetingCategoryActivity extends ActivityHost {

    public final OnCategoryClickListener categoryListener = new OnCategoryClickListener() {
        @Override
        public void onCategorySelected(Category category) {
            try {
                Intent intent = new Intent(GreetingCategoryActivity.this, GreetingActivity.class);
                // The three extras carry the tapped Category's fields under these keys; count is
                // put as an int, not a string.
                intent.putExtra("name", category.name);
                intent.putExtra("category", category.category);
                intent.putExtra("count", category.count);
                GreetingCategoryActivity.this.startActivity(intent);
            } catch (Exception ex) {
                // String.valueOf turns a null exception message into the text "null", so the
                // report always gets two non-null strings.
                new ErrorReportTask().execute(new String[]{"GreetingCategoryActivity - categorySelected", String.valueOf(ex.getMessage())});
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_greeting_category);
            ((AdView) findCachedView(R.id.mAdView)).loadAd(new AdRequest.Builder().build());
            // If the asset is missing or malformed, loadCategories throws and the catch below
            // reports it, so the grid and the upload button are never set up.
            loadCategories();
            RecyclerView categories = findCachedView(R.id.categoryRecyclerView);
            categories.setLayoutManager(new GridLayoutManager(this, 2));
            categories.setAdapter(new CategoryAdapter(this, categoryListener));
            findCachedView(R.id.uploadBtn).setOnClickListener(new ActivityClickListener(this, 0));
        } catch (Exception ex) {
            new ErrorReportTask().execute(new String[]{"GreetingCategoryActivity - onCreate", String.valueOf(ex.getMessage())});
        }
    }

    /**
     * Replaces AppUtils.entryList with the categories of assets/categories.json.
     */
    public final void loadCategories() throws Exception {
        List<Category> categories = new ArrayList<>();
        // try-with-resources closes the asset stream even when parsing fails.
        try (InputStream input = getAssets().open("categories.json")) {
            // The whole file is read into memory and decoded as UTF-8. It must be one JSON array
            // of objects, each with name, category, count and icon; otherwise getString or getInt
            // throws and entryList keeps its old value.
            JSONArray array = new JSONArray(new String(ByteStreamsKt.readBytes(input), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                categories.add(new Category(json.getString("name"), json.getString("category"),
                        json.getInt("count"), json.getString("icon")));
            }
        }
        AppUtils.entryList = categories;
    }

    public interface OnCategoryClickListener {
        void onCategorySelected(Category category);
    }
}
