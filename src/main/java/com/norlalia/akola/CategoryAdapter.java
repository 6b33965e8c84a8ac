/*
 * Shows each category as a coloured button in a RecyclerView. Tapping one saves its id as
 * CategoryID in the "MyApps" preferences, subscribes once to a messaging topic named after that
 * id, and opens MainActivity with the same id as an extra. The preferences also record which
 * topics are subscribed, keyed by the category id itself.
 */
package com.norlalia.akola;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private ArrayList<Category> categories;
    private Activity activity;

    SharedPreferences prefs;

    CategoryAdapter(Activity a, ArrayList<Category> categoryItem) {
        categories = categoryItem;
        activity = a;
        // The same "MyApps" preference file that PostAdapter uses.
        prefs = a.getSharedPreferences("MyApps", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView button;

        CategoryViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.buttonPhoneAuth);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        Category category = categories.get(position);
        holder.button.setText(category.name);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // category.color must be in a form such as "#RRGGBB".
        holder.button.setBackgroundColor(Color.parseColor(category.color));

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = prefs.edit();
                // apply() writes in the background; the id also goes to MainActivity as an intent
                // extra below.
                editor.putString("CategoryID", String.valueOf(category.id));
                editor.apply();

                // Subscribe to the category topic once and remember it
                if (TextUtils.isEmpty(prefs.getString(String.valueOf(category.id), ""))) {

                    // The marker is written only in onSuccess, so a failed subscription leaves the
                    // key empty and the next tap tries again, and each tap made before the first
                    // success calls subscribeToTopic again. Example: category 7 subscribes to
                    // topic "7", then stores "7" under key "7".
                    FirebaseMessaging.getInstance().subscribeToTopic(String.valueOf(category.id)).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(String.valueOf(category.id), String.valueOf(category.id));
                            editor.apply();
                        }
                    });
                }

                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("CategoryID", String.valueOf(category.id));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_category, viewGroup, false);
        return new CategoryViewHolder(view);
    }
}
