/*
 * Checks the union library end to end against a local HTTP server that answers union/KEY.json for
 * Config.appKey and records every tracker hit. start picks the key and empties the item list
 * before a new game; reset puts the game's own key back after each test. hits waits for every
 * ReportThread, then takes and clears the hits recorded so far, so each assertion sees only what
 * happened since the last call. The tests cover caching the answer and its icons, the exit, show
 * and message dialogs, the tracker's counters and intervals, and the games list activity.
 */
package com.midavel.union.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midavel.colorman.GameDriver;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnionTest {

    @After
    public void reset() {
        // Runs after every test, so a test that picks another key does not leak it to the next.
        Config.appKey = "colorman";
    }

    /** Starts the game against the stand-in server's answer union/KEY.json. */
    static GameDriver start(String key) {
        Config.appKey = key;
        // A new list, so games from an earlier start are not counted again.
        UnionRegistry.items = new ArrayList<UnionItem>();
        return new GameDriver();
    }

    /** The tracker hits since the last call, once every report sent has arrived, sorted, less "/track?f=GAME&v=DEVICE&". */
    static String hits() throws InterruptedException {
        // Joining every live ReportThread makes sure each report has reached the server before the
        // hits are read.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ReportThread) {
                thread.join();
            }
        }
        List<String> hits = new ArrayList<String>(GameDriver.SERVER.hits);
        // Removes just the copied hits, so any that arrive later are left for the next call.
        GameDriver.SERVER.hits.removeAll(hits);
        // Sorting makes the result independent of the order in which the threads finished.
        hits.sort(null);
        // Strips the part every hit shares, this game's package and the device id, leaving only
        // the fields that differ.
        return String.join(" ", hits).replace("/track?f=com.midavel.colorman&v=" + Utils.deviceId() + "&", "");
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void initStoresTheAnswerLoadsIconsAndDeletesOldOnesThenFillsFromTheCacheAtOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A leftover cache file with the union prefix that no current icon uses. Starting up
        // deletes it.
        app.openFileOutput("midavel.union_old", 0).close();
        GameDriver driver = start("colorman");
        assertEquals(Files.readString(Path.of("stubs/union-server/union/colorman.json")), Tracker.getServerJson());
        assertEquals(60, Config.showInterval);
        assertEquals(Set.of("double", "single", "list"), Config.reports);
        assertEquals("welcome-1|New game out|Try <b>Sample Game Two</b>, free for a week.|market://details?id=com.example.union.second",
                String.join("|", Config.messageId, Config.messageTitle, Config.messageText, Config.messageLink));
        UnionItem second = UnionRegistry.items.get(1);
        assertEquals("com.example.union.second|Sample Game Two|Jump from star to star.",
                String.join("|", second.packageName, second.title, second.description));
        List<String> files = Arrays.asList(app.fileList());
        assertNotNull(((BitmapDrawable) second.icon.drawable).getBitmap());
        assertNotNull(((BitmapDrawable) second.fallbackIcon.drawable).getBitmap());
        for (String icon : List.of("icon/red.png", "icon/blue.png")) {
            // Icon cache files are named with the union prefix plus a hash of the full icon URL.
            assertTrue(files.contains("midavel.union_" + Utils.hash(Config.serverUrl + icon)));
        }
        assertFalse(files.contains("midavel.union_old"));
        // Another start while the server has not answered yet: the cached answer is in force at once.
        UnionRegistry.items = new ArrayList<UnionItem>();
        // A loopback socket that is never read from, so the new request gets no answer. The items
        // must come from the cached answer right away.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Config.serverUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            UnionService.init(driver.activity);
            assertEquals("Sample Game Two", UnionRegistry.items.get(1).title);
        }
        // Waits for the loader to end after the socket has closed, so it cannot run into the next
        // test.
        UnionService.loader.join();
    }

    @Test
    public void aMissingBrokenOrWrongShapeAnswerLeavesTheCachedOneIconsIncluded() throws Exception {
        // The first start caches a good answer. Each later key, whose answer is missing, broken or
        // of the wrong shape, leaves that cache, its titles and its icons in place.
        start("colorman");
        for (String key : List.of("missing", "broken", "maintenance")) {
            start(key);
            assertEquals("Sample Game Two", UnionRegistry.items.get(1).title);
            assertNotNull(((BitmapDrawable) UnionRegistry.items.get(1).icon.drawable).getBitmap());
            assertEquals(Files.readString(Path.of("stubs/union-server/union/colorman.json")), Tracker.getServerJson());
        }
    }

    @Test
    public void backKeyOnTheMenuWithTwoGames() throws Exception {
        GameDriver driver = start("colorman");
        // Drops the hits from starting up.
        hits();
        driver.back();
        assertEquals("[More games from us!] [Sample Game One\nStack the blocks as high as you can.] [Sample Game Two\n"
                + "Jump from star to star.] [Press icon to download or exit?] [Exit] [More Games!]", GameDriver.dialogText());
        // The exit dialog reports a show for each game, with the double type and the exit
        // location.
        assertEquals("t=com.example.union.first&d=double&l=exit&a=show t=com.example.union.second&d=double&l=exit&a=show", hits());
        GameDriver.press(dialog(), "Sample Game One");
        assertNull(GameDriver.dialogText());
        // Tapping a game closes the dialog and opens its store page, with a referrer that names
        // the report type. Only a click for that game is reported.
        assertEquals("market://details?id=com.example.union.first&referrer=utm_source%3Ddouble%26utm_medium%3Dc", opened(driver.activity));
        assertEquals("t=com.example.union.first&d=double&l=exit&a=click", hits());
        driver.back();
        GameDriver.press(dialog(), "More Games!");
        assertEquals(UnionList.class.getName(), shadowOf(driver.activity).getNextStartedActivity().getComponent().getClassName());
        // Exit closes the dialog and finishes the activity.
        GameDriver.press(dialog(), "Exit");
        assertNull(GameDriver.dialogText());
        assertTrue(driver.activity.isFinishing());
    }

    @Test
    public void backKeyOnTheMenuWithNoGameEndsItWithOneShowsTheOneGameDialog() throws Exception {
        GameDriver none = start("none");
        // With no games, back finishes the activity at once and shows no dialog.
        none.back();
        assertNull(GameDriver.dialogText());
        assertTrue(none.activity.isFinishing());
        GameDriver one = start("one");
        hits();
        one.back();
        // With exactly one game, a single-game dialog shows its title, its description, Download
        // and Exit.
        assertEquals("[One] [Only one.] [Download] [Exit]", GameDriver.dialogText());
        assertEquals("", hits()); // "single" is not a report type that one.json turns on
        GameDriver.press(dialog(), "Download");
        assertEquals("market://details?id=p.one&referrer=utm_source%3Dsingle%26utm_medium%3Dc", opened(one.activity));
        one.back();
        GameDriver.press(dialog(), "Exit");
        assertTrue(one.activity.isFinishing());
    }

    @Test
    public void showHasLaterWhichCloses() {
        start("colorman");
        // show only posts the dialog, so the looper has to idle before the text can be read.
        assertTrue(UnionDialog.show());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GameDriver.dialogText().endsWith("[Press icon to download!] [Later] [More Games!]"));
        GameDriver.press(dialog(), "Later");
        assertNull(GameDriver.dialogText());
    }

    @Test
    public void messageShowsOnceGetItOpensItsPageOkCloses() {
        GameDriver driver = start("colorman");
        assertTrue(MessageDialog.showMessage());
        shadowOf(Looper.getMainLooper()).idle();
        // The message is marked seen as soon as it shows. The markup in its text appears as plain
        // text.
        assertEquals("[New game out] [Try Sample Game Two, free for a week.] [Cancel] [Get it!]", GameDriver.dialogText());
        assertTrue(Tracker.hasSawMessage("welcome-1"));
        GameDriver.press(dialog(), "Get it!");
        assertNull(GameDriver.dialogText());
        String page = opened(driver.activity);
        // Get it! opens the server's message page for this key rather than messageLink, and that
        // page carries the raw text.
        assertEquals(Config.serverUrl + "message?key=colorman", page);
        assertTrue(Utils.read(page).contains("Try <b>Sample Game Two</b>, free for a week."));
        // The same id never shows a second time.
        assertFalse(MessageDialog.showMessage());
        // A new id with an empty link shows again, this time with only an OK button.
        Config.messageId = "welcome-2";
        Config.messageLink = "";
        assertTrue(MessageDialog.showMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GameDriver.dialogText().endsWith("[OK]"));
        GameDriver.press(dialog(), "OK");
        assertNull(GameDriver.dialogText());
    }

    @Test
    public void trackerCountsRunsReportsTheTypesOnMarksSeenAndKeepsTheInterval() throws Exception {
        start("colorman");
        assertEquals(1, Tracker.runCount);
        hits();
        Config.reports = Set.of("list");
        // Only types in Config.reports are sent: the list show goes out, and the click with type
        // double does not.
        Tracker.reportShow("p", "list", false);
        Tracker.reportClick("p", "double", true);
        assertEquals("t=p&d=list&l=start&a=show", hits());
        Tracker.markUpgradeSeen("2");
        assertTrue(Tracker.hasSawUpgrade("2"));
        assertFalse(Tracker.hasSawUpgrade("3"));
        assertTrue(Tracker.isShowDue());
        Tracker.recordShowTime();
        // Due before any show has been recorded, and not due again within the 60 s interval. An
        // interval of 0 and a 2 ms wait make it due once more.
        assertFalse(Tracker.isShowDue()); // 60 s have not passed
        Config.showInterval = 0;
        Thread.sleep(2);
        assertTrue(Tracker.isShowDue());
        start("colorman");
        // The run count is kept across starts: a second start raises it from 1 to 2.
        assertEquals(2, Tracker.runCount);
    }

    @Test
    public void listShowsEveryGameAndARowOpensItsPage() throws Exception {
        GameDriver driver = start("colorman");
        // Builds the list activity directly rather than through the menu.
        View list = Robolectric.buildActivity(UnionList.class).setup().get().getWindow().getDecorView();
        for (UnionItem item : UnionRegistry.items) {
            TextView text = GameDriver.find(list, item.title);
            assertEquals(item.title + "\n" + item.description, text.getText().toString());
            // Each row holds the game's icon as its first child, beside a text view with the title
            // and the description.
            assertSame(item.icon.drawable, ((ImageView) ((ViewGroup) text.getParent()).getChildAt(0)).getDrawable());
        }
        hits();
        // Tapping a row opens the store with the list referrer and reports a click with the list
        // type and start location.
        GameDriver.press(list, "Sample Game Two");
        assertEquals("market://details?id=com.example.union.second&referrer=utm_source%3Dlist%26utm_medium%3Dc", opened(driver.activity));
        assertEquals("t=com.example.union.second&d=list&l=start&a=click", hits());
    }
}
