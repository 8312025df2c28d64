/*
 * Checks the crosshair mod against stub game classes: declared entry points and mixins, HUD
 * drawing and fade colors, cancelling of the game crosshair, and settings kept in the JSON file
 * and the config screen. Before each test the settings file is deleted and defaults reloaded, and
 * the shared client is reset to no target and a visible HUD. Draws are recorded as text lines and
 * compared as strings. The fade test reuses one renderer to follow its color across frames.
 */
package brarobex.crosshair;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import brarobex.crosshair.client.*;
import brarobex.crosshair.client.mixin.GuiMixin;
import brarobex.crosshair.config.CrosshairConfig;

// Runs in target/, surefire's working directory, so its config/ is the tests' own.
class CrosshairTest {
    /**
     * Relative to the working directory; reset deletes it, so each test's load writes the defaults
     * again, which the settings test reads back.
     */
    static final Path FILE = Path.of("config/circular-crosshair.json");
    /**
     * One client shared by every test and by the code under test, so reset clears the fields the
     * tests change.
     */
    static final class_310 CLIENT = class_310.method_1551();
    CrosshairConfig cfg;

    /**
     * The file is deleted before loading so no earlier test's saved values leak in; tests that
     * reload fetch the config again through get().
     */
    @BeforeEach
    void reset() throws Exception {
        Files.deleteIfExists(FILE);
        CrosshairConfig.load();
        cfg = CrosshairConfig.get();
        CLIENT.field_1765 = null;
        CLIENT.field_1690.field_1842 = false;
    }

    /**
     * The frame timer reports 2 ticks; the recorded draws are joined by '|', giving an empty
     * string when nothing was drawn.
     */
    static String draw(HudRenderCallback renderer) {
        class_332 guiGraphics = new class_332();
        renderer.onHudRender(guiGraphics, () -> 2f);
        return String.join("|", guiGraphics.draws);
    }

    /**
     * The expected line for the default 4x4 square: 211+2 and 118+2 give 213 and 120, the halves
     * of the 427x240 stub window with 427 rounded down.
     */
    static String drawn(String color) {
        return "gui_textured circular_crosshair:textures/gui/crosshair.png at 211,118 4x4 color " + color;
    }

    static JsonObject json(String resource) throws Exception {
        return JsonParser.parseString(new String(CrosshairTest.class.getResourceAsStream("/" + resource).readAllBytes())).getAsJsonObject();
    }

    /**
     * Class.forName fails the test for any listed class that is missing; each entry point must
     * implement the interface for its kind.
     */
    @Test
    void registersEntryPointsAndMixins() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        for (var kind : Map.of("main", ModInitializer.class, "client", ClientModInitializer.class, "modmenu", ModMenuApi.class).entrySet()) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind.getKey())) {
                assertTrue(kind.getValue().isAssignableFrom(Class.forName(name.getAsString())), name.getAsString());
            }
        }
        List<Class<?>> mixins = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonArray("mixins")) {
            JsonObject config = json(name.getAsString());
            for (String side : List.of("mixins", "client")) {
                if (config.has(side)) for (JsonElement mixin : config.getAsJsonArray(side)) {
                    mixins.add(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()));
                }
            }
        }
        assertTrue(mixins.contains(GuiMixin.class));
    }

    @Test
    void clientEntryPointDrawsCrosshairOnHud() {
        new CircularcrosshairClient().onInitializeClient();
        assertEquals(drawn("FFFFFFFF"), draw(HudRenderCallback.EVENT.invoker()));
    }

    @Test
    void guiMixinCancelsGameCrosshairOnlyWhenEnabled() throws Exception {
        // Looked up by exact name and parameter types; passing null graphics and timer shows the
        // handler decides from the config alone.
        Method handler = GuiMixin.class.getDeclaredMethod("cancelVanillaCrosshair", class_332.class, class_9779.class, CallbackInfo.class);
        handler.setAccessible(true);
        for (boolean enabled : new boolean[] {true, false}) {
            cfg.enabled = enabled;
            CallbackInfo ci = new CallbackInfo("method_1736", true);
            handler.invoke(new GuiMixin(), null, null, ci);
            assertEquals(enabled, ci.isCancelled());
        }
    }

    @Test
    void settingsFileWritesDefaultsAndReadsValues() throws Exception {
        assertTrue(Files.readString(FILE).contains("\"size\": 4.0"));
        // Missing keys keep their defaults, as normalColor shows; 255 is 0x0000FF.
        Files.writeString(FILE, "{\"size\": 9, \"hoverColor\": 255}");
        CrosshairConfig.load();
        assertEquals(9f, CrosshairConfig.get().size);
        assertEquals(255, CrosshairConfig.get().hoverColor);
        assertEquals(0xFFFFFF, CrosshairConfig.get().normalColor);
        // An empty or cut-off file falls back to defaults instead of throwing.
        for (String broken : List.of("", "{\"size\": 9,")) {
            Files.writeString(FILE, broken);
            CrosshairConfig.load();
            assertEquals(4f, CrosshairConfig.get().size);
        }
    }

    @Test
    void configScreenSavesIntoConfigAndFile() throws Exception {
        // 8.7 comes back as 8, so the screen carries the speed as a whole number, truncated rather
        // than rounded.
        cfg.animationSpeed = 8.7f;
        var screen = (ConfigBuilder.Screen) new CrosshairModMenu().getModConfigScreenFactory().create(null);
        screen.type("Lerp", "false");
        screen.type("Hover Color", "00FF00");
        screen.type("Size", "24");
        screen.save();
        assertFalse(cfg.lerpEnabled);
        assertEquals(8f, cfg.animationSpeed);
        assertEquals(0x00FF00, cfg.hoverColor);
        // Reloading from disk proves the save also wrote the file.
        CrosshairConfig.load();
        assertEquals(24f, CrosshairConfig.get().size);
        screen = (ConfigBuilder.Screen) new CrosshairModMenu().getModConfigScreenFactory().create(null);
        // 100 is outside the size field's range, so save throws before any entry is saved.
        screen.type("Size", "100");
        assertThrows(IllegalStateException.class, screen::save);
    }

    @Test
    void fadeStepsTowardHoverStopsThereAndReturns() {
        var renderer = new CrosshairRenderer();
        // Four frames take green and blue from FF to 00, although four steps of the first one,
        // 0x44, would pass zero, so the fade stops at the hover color; four frames bring it back.
        CLIENT.field_1765 = new class_3966();
        assertEquals(drawn("FFFFBBBB"), draw(renderer));
        draw(renderer);
        draw(renderer);
        assertEquals(drawn("FFFF0000"), draw(renderer));
        CLIENT.field_1765 = null;
        assertEquals(drawn("FFFF4444"), draw(renderer));
        draw(renderer);
        draw(renderer);
        assertEquals(drawn("FFFFFFFF"), draw(renderer));
    }

    @Test
    void fadeJumpsWithoutLerpAndStillMovesAtSpeedZero() {
        // The alpha in the configured colors is replaced by FF in what is drawn.
        cfg.lerpEnabled = false;
        cfg.normalColor = 0x00654321;
        cfg.hoverColor = 0xAA123456;
        var renderer = new CrosshairRenderer();
        assertEquals(drawn("FF654321"), draw(renderer));
        CLIENT.field_1765 = new class_3966();
        assertEquals(drawn("FF123456"), draw(renderer));
        cfg.lerpEnabled = true;
        // Even at speed 0 the first frame moves 654321 toward 123456, giving 644221.
        cfg.animationSpeed = 0;
        assertEquals(drawn("FF644221"), draw(new CrosshairRenderer()));
    }

    @Test
    void drawsNothingWhileHudHiddenOrDisabled() {
        CLIENT.field_1690.field_1842 = true;
        assertEquals("", draw(new CrosshairRenderer()));
        CLIENT.field_1690.field_1842 = false;
        cfg.enabled = false;
        assertEquals("", draw(new CrosshairRenderer()));
    }

    @Test
    void sizeBelowOneDrawsOnePixelWithLeftoverToTopLeft() {
        // 0.5 still draws a 1x1 square, at 213,119 against the 4x4 square's 211,118.
        cfg.size = 0.5f;
        assertTrue(draw(new CrosshairRenderer()).contains(" at 213,119 1x1 color "));
    }
}
