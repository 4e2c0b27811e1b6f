/*
 * Builds the Cloth Config settings screen, which both the keybind and Mod Menu open. create
 * reloads the config so each entry starts from the stored value, and it binds each entry's save
 * consumer to the matching static field of OriginFarmerConfig. It also registers
 * OriginFarmerConfig.save as the saving runnable, so those fields are written out when the user
 * saves.
 */
package me.evleren.originfarmer.client;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class OriginFarmerConfigScreen {

    public static class_437 create(class_437 parent) {
        // Reloading here replaces in-memory values with what load restores before the entries read
        // their starting values.
        OriginFarmerConfig.load();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("JackoNotifier Config"));

        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General Settings"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Mod"), OriginFarmerConfig.enabled)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> OriginFarmerConfig.enabled = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Timer HUD"), OriginFarmerConfig.showTimer)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> OriginFarmerConfig.showTimer = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Notifications"), OriginFarmerConfig.showNotification)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> OriginFarmerConfig.showNotification = newValue)
                .build());

        // X and Y give the top-left pixel of the timer bar, and the popup reuses them.
        general.addEntry(entryBuilder.startIntField(class_2561.method_43470("HUD X Position"), OriginFarmerConfig.hudX)
                .setDefaultValue(5)
                .setSaveConsumer(newValue -> OriginFarmerConfig.hudX = newValue)
                .build());

        general.addEntry(entryBuilder.startIntField(class_2561.method_43470("HUD Y Position"), OriginFarmerConfig.hudY)
                .setDefaultValue(5)
                .setSaveConsumer(newValue -> OriginFarmerConfig.hudY = newValue)
                .build());

        // renderHud adds this value times 1000 ms to the real clock, so 60 seconds moves the
        // in-game clock 72 minutes ahead (60000 / 1200000 × 1440).
        general.addEntry(entryBuilder.startIntField(class_2561.method_43470("Time Offset (Seconds)"), OriginFarmerConfig.timeOffsetSeconds)
                .setDefaultValue(0)
                .setTooltip(class_2561.method_43470("Positive to go forward, Negative to go backward"))
                .setSaveConsumer(newValue -> OriginFarmerConfig.timeOffsetSeconds = newValue)
                .build());

        // Runs when the user saves, after the entries have written their values into the static
        // fields.
        builder.setSavingRunnable(OriginFarmerConfig::save);

        return builder.build();
    }
}
