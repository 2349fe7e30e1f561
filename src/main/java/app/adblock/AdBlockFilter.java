/*
 * Fetches dot-prefixed rule lines over HTTP on a background thread and reports whether a URL
 * contains any of them. startLoading launches fetchRules; matches answers false until loaded is
 * set after the full body is read, and both methods lock the shared rules list.
 */
package app.adblock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AdBlockFilter {
    private static final List<String> rules = new ArrayList<>();
    private static volatile boolean loaded = false;

    public static void startLoading() {
        new Thread(() -> fetchRules()).start();
    }

    public static boolean matches(String url) {
        if (!loaded) return false;
        synchronized (rules) {
        // rules are checked three at a time
        for (int i = 0; i < rules.size()-2; i += 3) {
            // With 7 rules this loop covers indexes 0 to 5; with fewer than 3 rules the bound is
            // not positive, so the loop is skipped.
            if (url.contains(rules.get(i))||url.contains(rules.get(i+1))||url.contains(rules.get(i+2))) {
                return true;
            }
        }
        // rules left over when the count is not a multiple of three
        for (int i = rules.size() - rules.size() % 3; i < rules.size(); i++) {
            // Starts at size minus size mod 3, so with 7 rules it checks only index 6.
            if (url.contains(rules.get(i))) {
                return true;
            }
        }
        }
        return false;
    }

    private static void fetchRules() {
        try {
            Connection conn = Jsoup.connect("https://anti-ad.net/surge2.txt")
                    .ignoreContentType(true)
                    .method(Connection.Method.GET);
            Connection.Response response = conn.execute();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.bodyStream()))) {
            List<String> temp = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(".")) {
                    synchronized (rules) {
                        rules.add(line.trim());
                    }
                }
            }
            // On any exception this stays false, so matches keeps answering false.
            loaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
