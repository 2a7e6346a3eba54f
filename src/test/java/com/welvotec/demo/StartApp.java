/*
 * Starts the app through the base class's startApp, prints the home screen's package and
 * AppConfig.baseUrl, then prints each visible, non-empty text of the home window, depth-first in
 * child order.
 */
package com.welvotec.demo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start command: the app started in its host as Android starts it, ending on the home
 * screen, whose visible texts it prints.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        HomeActivity home = startApp();
        System.out.println("Home screen of " + home.getPackageName() + ", remote config from " + com.welvotec.demo.lyrics.AppConfig.baseUrl);
        print(home.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // INVISIBLE and GONE views return before their children are visited, so a hidden container
        // hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
