// Stand-in for the game's and loader's start: loads the mod, applies its HUD mixins, draws frames, drives its config screen.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json"), entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();

        List<Object[]> handlers = new ArrayList<>();
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(configName.getAsString());
            if (config.has("client")) for (JsonElement mixin : config.getAsJsonArray("client")) {
                Object instance = create(config.get("package").getAsString() + "." + mixin.getAsString());
                for (Method method : instance.getClass().getDeclaredMethods()) {
                    // Handlers are matched by parameter list and called by reflection before the
                    // stub HUD method, whereas Mixin weaves them into the target's bytecode
                    // according to their annotations.
                    if (List.of(method.getParameterTypes()).equals(List.of(class_332.class, class_9779.class, CallbackInfo.class))) {
                        method.setAccessible(true);
                        handlers.add(new Object[] {method, instance});
                    }
                }
            }
        }

        ModMenuApi menu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
        class_310 client = class_310.method_1551();
        // Every frame counts as one tick here, whereas the game passes its measured frame time.
        class_9779 deltaTracker = () -> 1f;
        int frame = 0;
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (equals >= 0) {
                var screen = (ConfigBuilder.Screen) menu.getModConfigScreenFactory().create(null);
                try {
                    screen.type(arg.substring(0, equals), arg.substring(equals + 1));
                    screen.save();
                    System.out.println(arg + ": saved");
                } catch (RuntimeException e) {
                    System.out.println(arg + ": refused, " + e.getMessage());
                }
                continue;
            }
            client.field_1765 = switch (arg) {
                case "entity" -> new class_3966();
                case "miss", "hidden" -> null;
                default -> throw new IllegalArgumentException("unknown argument " + arg);
            };
            client.field_1690.field_1842 = arg.equals("hidden");
            class_332 guiGraphics = new class_332();
            if (!client.field_1690.field_1842) {
                CallbackInfo ci = new CallbackInfo("method_1736", true);
                for (Object[] h : handlers) ((Method) h[0]).invoke(h[1], guiGraphics, deltaTracker, ci);
                if (!ci.isCancelled()) new class_329().method_1736(guiGraphics, deltaTracker);
            }
            HudRenderCallback.EVENT.invoker().onHudRender(guiGraphics, deltaTracker);
            System.out.println("frame " + ++frame + " " + arg + ": " + guiGraphics.draws);
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
