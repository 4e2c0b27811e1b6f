/*
 * Runs the mod in the scripted game from Main and checks what it prints: the HUD bar, the refresh
 * popup and sound, and the settings screen. Settings sit in static fields and a file that all
 * tests share, so each test starts from the defaults and deletes the file afterwards. clockAt sets
 * the in-game time before a run, and play feeds the commands and returns what was printed.
 */
package me.evleren.originfarmer.client;

import static me.evleren.originfarmer.client.OriginFarmerConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class OriginFarmerTest {
    private static final Path FILE = Path.of("config/originfarmer.json");

    @BeforeEach
    void defaults() {
        enabled = showTimer = showNotification = true;
        hudX = hudY = 5;
        timeOffsetSeconds = 0;
    }

    @AfterEach
    void removeSettings() throws IOException {
        Files.deleteIfExists(FILE);
    }

    // Starts the game stand-in as the README's start command does and types the commands.
    private static String play(String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(printed));
        // Returns once every joined command has been read, and only then is System.out restored.
        Main.main(null);
        System.setOut(out);
        return printed.toString();
    }

    private static List<String> lines(String printed, String part) {
        return printed.lines().filter(line -> line.contains(part)).toList();
    }

    // Sets the offset so that the clock stands 400 to 500 ms into the in-game minute.
    private static void clockAt(int minute) throws InterruptedException {
        // A game minute is 1,200,000 / 1440 ≈ 833 ms of the cycle; for minute 300 the target is
        // 250,000 + 500 = 250,500 ms.
        long target = minute * 1_200_000L / 1440 + 500;
        while (Math.floorMod(target - System.currentTimeMillis(), 1000) > 100) Thread.sleep(5);
        // Rounding down leaves now plus the offset 0 to 100 ms short of the target within the
        // cycle.
        timeOffsetSeconds = (int) Math.floorDiv(target - System.currentTimeMillis() % 1_200_000, 1000);
    }

    @Test
    void startSetsTheHudAndTheYKeyToWork() throws Exception {
        // 89 is GLFW's code for the Y key.
        String printed = play("frame", "key 89", "frame");
        assertTrue(printed.startsWith("fill") && printed.contains("screen JackoNotifier"), printed);
    }

    @Test
    void barShowsTheTimeLeftToSeven() throws Exception {
        clockAt(5 * 60);
        assertTrue(play("frame").startsWith("fill 6,5 148,25 #90000000\nfill 5,6 6,24 #90000000\nfill 148,6 149,24 #90000000\n"
                + "texture originfarmer:textures/icon.png 8,8 14x14\ntext \"Jacko Refresh: 02:00\" 26,11 #00FFFFFF\n"));
    }

    @Test
    void refreshPlaysOneSoundAndAPopupFadingInBelowTheBar() throws Exception {
        // Minute 419 is 06:59; 833 ms later it is 07:00, and the popup is then drawn twice, 250 ms
        // apart.
        clockAt(7 * 60 - 1);
        String printed = play("frame", "wait 833", "frame", "wait 250", "frame");
        assertEquals(List.of("play class_1109[sound=field_14709, pitch=1.0, volume=1.0]"), lines(printed, "play"));
        List<String> popups = lines(printed, "\"Jacko's Market has been refreshed!\" 9,31 #");
        // The two lines differ only in the colour, and upper-case hex of equal length sorts like
        // its value, so the leading alpha byte rises.
        assertTrue(popups.size() == 2 && popups.get(0).compareTo(popups.get(1)) < 0, printed);
    }

    @Test
    void hudFollowsItsSwitches() throws Exception {
        enabled = false;
        assertEquals("", play("frame"));
        enabled = true;
        assertEquals("", play("f1", "frame"));

        showNotification = false;
        clockAt(7 * 60 - 1);
        String printed = play("frame", "wait 833", "frame");
        assertTrue(printed.contains("Refresh: 24:00") && !printed.contains("play") && !printed.contains("refreshed"), printed);

        // Timer off: the popup takes the bar's place, and is gone after 3 s.
        showNotification = true;
        showTimer = false;
        clockAt(7 * 60 - 1);
        printed = play("frame", "wait 833", "frame", "wait 3000", "frame");
        assertTrue(!printed.contains("Refresh") && lines(printed, "refreshed!\" 9,9 #").size() == 1, printed);
    }

    @Test
    void yKeyOpensTheSettingsAndEscLeavesThem() throws Exception {
        String printed = play("key 89", "frame", "esc", "frame");
        assertEquals(1, lines(printed, "screen").size(), printed);
        assertTrue(printed.contains("Config\n  1. Enable Mod: true") && printed.contains("5. HUD Y Position: 5\n  6. Time"), printed);
    }

    @Test
    void modMenuOpensTheSettingsOverItsOwnScreen() throws Exception {
        assertTrue(play("mods", "frame", "esc", "frame").matches("(?s).*screen JackoNotifier Config\n.*screen Mods\n"));
    }

    @Test
    void saveKeepsTheSettingsForTheHudAndTheNextStart() throws Exception {
        play("key 89", "frame", "set 4 99", "esc");
        // Leaving with esc instead of save drops the typed 99 and writes no file.
        assertFalse(Files.exists(FILE) || hudX != 5);

        // Entry 4 is the HUD X; the icon is drawn 3 px right of it, so 40 + 3 = 43.
        assertTrue(play("key 89", "frame", "set 3 false", "set 4 40", "set 6 -90", "save", "frame").contains("icon.png 43,8 "));
        showNotification = true;
        // Cleared so that the second start has to take the values back from the saved file.
        hudX = timeOffsetSeconds = 0;
        assertTrue(play("frame", "key 89", "frame").matches("(?s)fill 41.*4. HUD X Position: 40\n.*"));
        assertTrue(!showNotification && timeOffsetSeconds == -90 && Files.readString(FILE).contains("\"hudX\": 40"));
    }
}
