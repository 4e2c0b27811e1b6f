/*
 * Keeps the mod's settings in static fields and stores them as pretty-printed JSON at
 * config/originfarmer.json under the working directory. load copies the file's values into the
 * fields through Gson, and save writes the current values back.
 */
package me.evleren.originfarmer.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

public class OriginFarmerConfig {

    private static final Path FILE = Path.of("config", "originfarmer.json");
    // Skips only final fields, so the static settings are written and read.
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL).setPrettyPrinting().create();

    public static boolean enabled = true;
    public static boolean showTimer = true;
    public static boolean showNotification = true;
    public static int hudX = 5;
    public static int hudY = 5;
    public static int timeOffsetSeconds = 0;

    // With no file the values stay as they are.
    public static void load() {
        try {
            // The object Gson returns is dropped; only the static fields it sets while reading
            // matter.
            if (Files.exists(FILE)) GSON.fromJson(Files.readString(FILE), OriginFarmerConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            // A new instance is only the root for Gson; the JSON holds the current static values,
            // not data of that instance.
            Files.writeString(FILE, GSON.toJson(new OriginFarmerConfig()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
