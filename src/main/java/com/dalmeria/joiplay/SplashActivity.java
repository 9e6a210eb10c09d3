/*
 * At launch, extracts data.zip into storage (type 0) and then starts HTMLActivity. It passes the
 * text of two JSON assets to that activity as extras and finishes itself.
 */
package com.dalmeria.joiplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cyou.joiplay.joiplay.html.HTMLActivity;

import java.io.InputStream;

public class SplashActivity extends Activity {
    public void startActivity()
    {
        Intent intent = new Intent(this, HTMLActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("game", ReadStringFile("games.json"));
        intent.putExtra("settings", ReadStringFile("settings.json"));

        this.startActivity(intent);
        // Finishing removes the splash screen from the back stack.
        this.finish();
    }

    public String ReadStringFile(String path) {
        try (InputStream is = getAssets().open(path)) {
            // Reads the whole asset in one call, sized by available(), and decodes it with the
            // platform default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer);
        } catch (Exception e) {
            // A missing or unreadable asset makes startup fail.
            throw new RuntimeException(e);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Extraction blocks here, before the activity's own setup, until every entry is written.
        DataUtils.init(this,"data.zip",0);

        super.onCreate(savedInstanceState);
        startActivity();
    }

}
