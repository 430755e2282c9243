/*
 * On click, runs a series of JSONObject and Gson conversions, writes each intermediate result to
 * the log, and finishes by showing the final JSON in a toast.
 */
package com.bravolio.bravolio_zsgjj;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

final class SuggestSubmitListener implements View.OnClickListener {
    final SuggestActivity activity;

    SuggestSubmitListener(SuggestActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        JSONObject json = new JSONObject();
        try {
            json.put("gjjaccount", "12345");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Putting the same key a second time replaces the first value, so gjjaccount ends up
            // holding 54321.
            json.put("gjjaccount", "54321");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        try {
            String str = "";
            // Only gjjaccount was set, so has("gjjacc") is false and the default value is what
            // gets logged.
            if (json.has("gjjacc"))
                str = json.getString("gjjacc");
            Log.i("tag", str);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Person p = new Person("jack", "hangzhou");
        Gson gson = new Gson();
        jsonStr = gson.toJson(p);
        Log.i("SuggestActivity", jsonStr);

        // This is a plain text replace over the whole JSON string, so every occurrence of address,
        // in a key or in a value, becomes addr before the string is parsed back into a Person.
        jsonStr = jsonStr.replace("address", "addr");
        Log.i("tag", jsonStr);
        Log.i("TAG", jsonStr);
        Person parsed = gson.fromJson(jsonStr, Person.class);
        parsed.markModified();
        Log.i("SuggestActivity", parsed.toString());
        try {
            json = new JSONObject();
            json.put("person", p);
            // Rebuilding the object from toString turns the stored Person into its text form,
            // which getString then reads back.
            json = new JSONObject(json.toString());
            Log.i("tag", json.getString("person"));
            Toast.makeText(activity, json.toString(), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
