/*
 * Unlike Minecraft's own entry point, which starts the real client, it creates a client, runs the
 * client and Mod Menu entrypoints listed in fabric.mod.json, then runs one command per line of
 * standard input until it ends, printing a line for any command that fails.
 */
package net.minecraft.client.main;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.util.*;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

// Stand-in for the game as Fabric Loader and Mod Menu run it, played by typed commands.
public class Main {
    private static class_310 client;
    private static List<Object> modMenus;

    public static void main(String[] args) throws Exception {
        // Each start registers anew, as in a new game.
        ClientTickEvents.END_CLIENT_TICK.clear();
        HudRenderCallback.EVENT.clear();
        KeyBindingHelper.KEYS.clear();
        client = new class_310();
        client.field_1724 = new Object(); // the player, in a world
        for (Object mod : entrypoints("client")) ((ClientModInitializer) mod).onInitializeClient();
        modMenus = entrypoints("modmenu");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                play(line.trim().split(" +"));
            } catch (RuntimeException e) {
                System.out.println("cannot do '" + line + "': " + e.getMessage());
            }
        }
    }

    private static List<Object> entrypoints(String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        for (JsonElement name : JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind))
            created.add(Class.forName(name.getAsString()).getConstructor().newInstance());
        return created;
    }

    private static void play(String[] words) throws InterruptedException {
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "frame" -> {
                ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
                // Each HUD listener gets a new draw context and a tick delta of 1.
                HudRenderCallback.EVENT.forEach(listener -> listener.onHudRender(new class_332(), 1));
                if (client.field_1755 != null) System.out.println("screen " + client.field_1755);
            }
            // An open screen takes the keys, as in the game.
            case "key" -> {
                if (screen == null) KeyBindingHelper.KEYS.forEach(key -> key.press(Integer.parseInt(words[1])));
            }
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "mods" -> {
                class_437 modMenu = new class_437(class_2561.method_43470("Mods"));
                client.method_1507(modMenu);
                for (Object api : modMenus) client.method_1507(((ModMenuApi) api).getModConfigScreenFactory().create(modMenu));
            }
            case "set", "save" -> {
                if (!(screen instanceof ConfigBuilder.Screen settings)) throw new IllegalStateException("no settings screen is open");
                if (words[0].equals("save")) settings.save();
                else settings.set(Integer.parseInt(words[1]), words[2]);
            }
            case "esc" -> Objects.requireNonNull(screen, "no screen is open").method_25419();
            default -> System.out.println("unknown command: " + words[0]);
        }
    }
}
