package com.midavel.union.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Class Tracker.
 */
public final class Tracker {
    
    /** The prefs. */
    private static SharedPreferences prefs;
    
    /** The package name. */
    private static String packageName;
    
    /** The device id. */
    private static String deviceId;
    
    /** The run count. */
    public static int runCount;
    
    /** The tracker's report address, a setting. */
    public static String reportUrl = "http://m.union-tracker.example/static/union.jpg";
    
    /**
     * Inits the tracker and increments the run count.
     *
     * @param context the context
     */
    public static void init(Context context) {
        // Every other method reads prefs or packageName, so init must run before any of them.
        prefs = context.getSharedPreferences("midavel.union.tracker", Context.MODE_PRIVATE);
        packageName = context.getPackageName();
        deviceId = Utils.deviceId();
        // A missing key reads as 0, so the first run counts as 1. Each init call adds one and
        // commits synchronously.
        runCount = prefs.getInt("KEY_RUN_COUNT", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_RUN_COUNT", runCount);
        editor.commit();
    }
    
    /**
     * Report show.
     *
     * @param promotedPackage the promoted game's package name
     * @param type the type
     * @param exit whether it was shown on exit
     */
    public final static void reportShow(String promotedPackage, String type, boolean exit) {
        sendReport(promotedPackage, type, exit, reportUrl + "?f=%s&v=%s&t=%s&d=%s&l=%s&a=show");
    }
    
    /**
     * Report click.
     *
     * @param promotedPackage the promoted game's package name
     * @param type the type
     * @param exit whether it was shown on exit
     */
    public final static void reportClick(String promotedPackage, String type, boolean exit) {
        sendReport(promotedPackage, type, exit, reportUrl + "?f=%s&v=%s&t=%s&d=%s&l=%s&a=click");
    }
    
    /**
     * Send report.
     *
     * @param promotedPackage the promoted game's package name
     * @param type the type
     * @param exit whether it was shown on exit
     * @param fmt the fmt
     */
    private final static void sendReport(String promotedPackage, String type, boolean exit, String fmt) {
        // Nothing is sent when Config reports the type as disabled.
        if (!Config.isEnabled(type)) {
             return;
        }
        // The flag becomes l=exit when true and l=start when false. It fills the fifth %s, after
        // package name, device id, promoted package and type. Each report gets its own new
        // thread, so the caller does not wait for the request.
        new ReportThread(String.format(fmt, packageName, deviceId, promotedPackage, type, exit ? "exit" : "start")).start();
    }
    
    /**
     * Checks for saw upgrade.
     *
     * @param version the version
     * @return true, if successful
     */
    public static boolean hasSawUpgrade(String version) {
        // Seen flags are stored per version string, so any new version reads as unseen.
        String key = "KEY_SAW_UPGRADE." + version;
        return prefs.getBoolean(key, false);
    }
    
    /**
     * Checks for saw message.
     *
     * @param id the id
     * @return true, if successful
     */
    public static boolean hasSawMessage(String id) {
        String key = "KEY_SAW_MESSAGE." + id;
        return prefs.getBoolean(key, false);
    }
    
    /**
     * Mark upgrade seen.
     *
     * @param version the version
     */
    public static void markUpgradeSeen(String version) {
        String key = "KEY_SAW_UPGRADE." + version;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.commit();
    }
    
    /**
     * Mark message seen.
     *
     * @param id the id
     */
    public static void markMessageSeen(String id) {
        String key = "KEY_SAW_MESSAGE." + id;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.commit();
    }
    
    /**
     * Gets the server json.
     *
     * @return the server json
     */
    public static String getServerJson() {
        // Returns null until setServerJson has stored a value.
        return prefs.getString("KEY_SEVER_JSON", null);
    }
    
    /**
     * Sets the server json.
     *
     * @param json the new server json
     */
    public static void setServerJson(String json) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_SEVER_JSON", json);
        editor.commit();
    }
    
    /**
     * Checks if is show due.
     *
     * @return true, if is show due
     */
    public static boolean isShowDue() {
        boolean result = false;
        long lastShowTime = prefs.getLong("KEY_SHOW_TIME", 0);
        // With no stored time the default 0 makes the first check due. showInterval is in seconds.
        // With 60, more than 60000 ms must pass since recordShowTime; exactly 60000 is not yet
        // due.
        if (System.currentTimeMillis() - lastShowTime > Config.showInterval * 1000L) {
            result = true;
        }
        return result;
    }
    
    /**
     * Record show time.
     */
    public static void recordShowTime() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("KEY_SHOW_TIME", System.currentTimeMillis());
        editor.commit();
    }
}
