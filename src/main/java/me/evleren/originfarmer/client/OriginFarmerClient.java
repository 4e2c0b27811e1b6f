/*
 * Draws a countdown to the in-game vendor refresh hour and a fading popup when that hour arrives,
 * both worked out only from the real clock plus a configured offset. onInitializeClient loads the
 * config and registers a keybind, which is polled each client tick to open the config screen. It
 * also hooks renderHud into HUD rendering. On every frame renderHud works out the in-game time,
 * uses lastMinuteChecked so triggerPopup fires once per refresh, and draws the bar and popup
 * through drawRoundedRect. popupStartTime is shared state: triggerPopup sets it, and renderHud
 * reads and resets it.
 */
package me.evleren.originfarmer.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3675;

public class OriginFarmerClient implements ClientModInitializer {

    private static final class_2960 HUD_ICON = class_2960.method_60655("originfarmer", "textures/icon.png");
    private static final long REAL_MILLIS_PER_HOUR = 3_600_000L;
    /**
     * Twenty real minutes per in-game day, so three in-game days fit in each real hour and one
     * in-game minute lasts about 833 ms.
     */
    private static final long REAL_MILLIS_PER_INGAME_DAY = 1200000L;
    private static final int VENDOR_REFRESH_HOUR = 7;

    /**
     * -1 means no popup is showing; any other value is the real time in ms when triggerPopup
     * fired.
     */
    private static long popupStartTime = -1;
    private static final int POPUP_DURATION = 3000;
    private static final int ANIM_TIME = 500;
    /**
     * Holds the in-game minute of day seen on the previous frame, so the refresh minute, which
     * spans many frames, triggers the popup only once.
     */
    private static int lastMinuteChecked = -1;
    private static class_304 configKey;

    @Override
    public void onInitializeClient() {
        OriginFarmerConfig.load();

        // Config screen keybind (Y)
        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.originfarmer.config",
                class_3675.class_307.field_1668,
                89,
                "key.categories.originfarmer"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops so every press queued since the last tick is consumed; each press opens the
            // config screen with the client's current screen as parent.
            while (configKey.method_1436()) {
                client.method_1507(OriginFarmerConfigScreen.create(client.field_1755));
            }
        });

        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            if (!OriginFarmerConfig.enabled) return;
            renderHud(context);
        });
    }

    private void renderHud(class_332 context) {
        class_310 client = class_310.method_1551();
        // While the player field is null or option flag field_1842 is set, nothing is drawn and
        // the refresh check is skipped as well.
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        long currentMillis = System.currentTimeMillis() + (OriginFarmerConfig.timeOffsetSeconds * 1000L);

        long millisSinceHourStart = currentMillis % REAL_MILLIS_PER_HOUR;
        long millisInCurrentDay = millisSinceHourStart % REAL_MILLIS_PER_INGAME_DAY;
        // Example: millisInCurrentDay 525000 gives 0.4375 of a day, which is 10.5 hours, so hour
        // 10, minute 30 and total 630.
        double hoursInGame = ((double) millisInCurrentDay / REAL_MILLIS_PER_INGAME_DAY) * 24.0;
        int hour = (int) hoursInGame;
        int minute = (int) ((hoursInGame - hour) * 60.0);
        int currentTotalMinutes = (hour * 60) + minute;

        int refreshTotalMinutes = VENDOR_REFRESH_HOUR * 60;
        // Fires only if a frame renders during the roughly 833 ms in which the in-game clock reads
        // 07:00; otherwise that refresh's popup is missed.
        if (currentTotalMinutes == refreshTotalMinutes && lastMinuteChecked != currentTotalMinutes) {
            if (OriginFarmerConfig.showNotification) {
                triggerPopup(client);
            }
            lastMinuteChecked = currentTotalMinutes;
        }
        // Follows every minute change so that the next day's 07:00 again differs from
        // lastMinuteChecked.
        if (lastMinuteChecked != currentTotalMinutes) {
            lastMinuteChecked = currentTotalMinutes;
        }

        if (OriginFarmerConfig.showTimer) {
            int diffMinutes = refreshTotalMinutes - currentTotalMinutes;
            // Example: at 630 minutes the difference is 420 - 630 = -210, and adding 1440 gives
            // 1230, shown as 20:30; exactly at 07:00 the timer shows 24:00, not 00:00.
            if (diffMinutes <= 0) diffMinutes += 1440;

            String hudText = String.format("Jacko Refresh: %02d:%02d", diffMinutes / 60, diffMinutes % 60);

            renderJackoBar(context, client, hudText);
        }

        // The popup expires after POPUP_DURATION real ms, independent of the in-game clock.
        if (popupStartTime != -1 && OriginFarmerConfig.showNotification) {
            long elapsed = System.currentTimeMillis() - popupStartTime;
            if (elapsed < POPUP_DURATION) {
                renderAnimatedPopup(context,client,elapsed);
            } else{
                popupStartTime = -1;
            }
        }
    }

    private void triggerPopup(class_310 client) {
        popupStartTime = System.currentTimeMillis();
        client.method_1483().method_4873(class_1109.method_4757(class_3417.field_14709, 1.0f, 1.0f));
    }

    private void renderJackoBar(class_332 context, class_310 client, String text) {
        int iconSize = 14;
        int textWidth = client.field_1772.method_1727(text);
        int padding = 3;
        int gap = 4;
        // Width is icon 14 + gap 4 + text width + padding 3 on each side; height is 14 + 6 = 20.
        int bgWidth = iconSize + gap + textWidth + (padding * 2);
        int bgHeight = iconSize + (padding * 2);
        int bgColor = 0x90000000;
        drawRoundedRect(context, OriginFarmerConfig.hudX, OriginFarmerConfig.hudY, bgWidth, bgHeight, bgColor);
        int iconY = OriginFarmerConfig.hudY + (bgHeight - iconSize) / 2;
        context.method_25290(HUD_ICON, OriginFarmerConfig.hudX + padding, iconY, 0, 0, iconSize, iconSize, iconSize, iconSize);
        // Centres the font height in the 20 px bar, then shifts it down one pixel.
        int textY = OriginFarmerConfig.hudY + (bgHeight - client.field_1772.field_2000) / 2 + 1;
        context.method_25303(client.field_1772, text, OriginFarmerConfig.hudX + padding + iconSize + gap, textY, 0xFFFFFF);
    }
    private void renderAnimatedPopup(class_332 context, class_310 client, long elapsed){
        String text = "Jacko's Market has been refreshed!";
        int textWidth = client.field_1772.method_1727(text);
        int padding = 4;
        int bgWidth = textWidth + (padding * 2);
        int bgHeight = client.field_1772.field_2000 + (padding * 2);


        float alphaFactor = 1.0f;
        // Fades in over the first 500 ms and out over the last 500 ms; for example, elapsed 2750
        // gives (3000 - 2750) / 500 = 0.5, so text alpha is 127 and background alpha is 72 out of
        // 0x90.
        if(elapsed < ANIM_TIME){
            alphaFactor = elapsed / (float) ANIM_TIME;
        } else if (elapsed > POPUP_DURATION - ANIM_TIME) {
            alphaFactor = (POPUP_DURATION  - elapsed) / (float) ANIM_TIME;
        }

        int alphaInt = (int) (alphaFactor * 255.0f);
        if (alphaInt < 0) alphaInt = 0;

        int bgAlpha = (int) (alphaFactor * 0x90);
        int bgColor = bgAlpha << 24;

        int textColor = (alphaInt << 24) | 0xFFAA00;

        int x = OriginFarmerConfig.hudX;
        // The offset of 22 places the popup below the 20 px timer bar, leaving a 2 px gap.
        int y = OriginFarmerConfig.showTimer? OriginFarmerConfig.hudY + 22 : OriginFarmerConfig.hudY;
        drawRoundedRect(context, x, y, bgWidth, bgHeight, bgColor);
        context.method_25303(client.field_1772, text, x + padding, y + padding, textColor);
    }

    /**
     * Fills the body without its first and last columns, then fills those two columns without
     * their top and bottom rows, which leaves the four corner pixels empty; the three fills never
     * overlap, so translucent colours stay even.
     */
    private void drawRoundedRect(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x + 1, y, x + width - 1, y + height, color);
        context.method_25294(x, y + 1, x + 1, y + height - 1, color);
        context.method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }
}
