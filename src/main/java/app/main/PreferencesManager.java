/*
 * Stores favourite ids and the current user as JSON strings in one private SharedPreferences file,
 * using Gson both ways. The single editor created in the constructor is reused by every write, and
 * each write ends with apply.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvetor.wowtok.model.user.User;

import java.util.ArrayList;

public class PreferencesManager{

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    @SuppressLint("CommitPrefEdits")
    public PreferencesManager(Context context) {
        this.prefs = context.getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public ArrayList<String>getList(String key){
        Gson gson = new Gson();
        // A missing key yields "", which Gson turns into null, so callers get null rather than an
        // empty list.
        String json = prefs.getString(key,"");
        ArrayList<String> list = gson.fromJson(json,
                new TypeToken<ArrayList<String>>() {}.getType());
        return list;
    }

    public ArrayList<String>getFavorites(){
        Gson gson = new Gson();
        String json = prefs.getString("fav","");
        // Empty means never saved; null tells toggleFavorite to start a new list.
        if (!json.isEmpty()){
            ArrayList<String> list = gson.fromJson(json,
                    new TypeToken<ArrayList<String>>() {}.getType());
            return list;
        }else {
            return null;
        }

    }

    public User getUser(){
        Gson gson = new Gson();

        String json = prefs.getString("user","");
        if (!json.isEmpty()){
            User user = gson.fromJson(json, User.class);
            return user;
        }else {
            return null;
        }

    }
    public void toggleFavorite(String id){
        ArrayList<String> list = getFavorites();
        if (list!=null){
            // Removing when present and adding when absent keeps each id at most once while the
            // list only changes here.
            if (list.contains(id)){
                list.remove(id);
            }else {
                list.add(id);
            }
        }else {
            list = new ArrayList<>();
            list.add(id);

        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("fav",json);
        // apply updates memory at once and writes to disk later, so an immediate getFavorites
        // already sees the toggle.
        editor.apply();
    }
    public void saveUser(User user){
        Gson gson = new Gson();
        String json = gson.toJson(user);
        editor.putString("user",json);
        editor.apply();

    }

}
