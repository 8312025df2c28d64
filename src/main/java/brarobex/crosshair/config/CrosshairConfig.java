/*
 * Holds the mod's settings as one shared instance, stored as pretty-printed JSON in
 * config/circular-crosshair.json under the working directory. load reads the file into the
 * instance and falls back to defaults when the file is missing, empty, unreadable or malformed.
 * save writes the current instance back. get loads on first use, so callers need not call load
 * beforehand.
 */
package brarobex.crosshair.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class CrosshairConfig {
    public boolean enabled = true;
    public boolean lerpEnabled = true;

    /**
     * Stored as 0xRRGGBB without an alpha byte; the renderer supplies full opacity itself.
     */
    public int normalColor = 0xFFFFFF;
    public int hoverColor = 0xFF0000;

    public float size = 4.0f;

    public float animationSpeed = 8f;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Null until the first load, including one started by get.
     */
    private static CrosshairConfig instance;

    public static CrosshairConfig get() {
        if (instance == null) {
            load();
        }
        return instance;
    }

    public static void load() {
        try {
            Path configDir = Path.of("config");
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir);
            }

            Path file = configDir.resolve("circular-crosshair.json");

            if (!Files.exists(file)) {
                instance = new CrosshairConfig();
                // Writes the new defaults so the file exists on the next start. save's call to get
                // sees the instance just set here, so it does not re-enter load.
                save();
                return;
            }

            String json = Files.readString(file);
            // Keys missing from the file keep their field defaults, because Gson builds the object
            // through the no-argument constructor.
            instance = GSON.fromJson(json, CrosshairConfig.class);

            // Gson returns null for empty content, which would otherwise leave get returning null.
            if (instance == null) instance = new CrosshairConfig();
        } catch (IOException | JsonParseException e) {
            instance = new CrosshairConfig();
        }
    }

    public static void save() {
        try {
            Path configDir = Path.of("config");
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir);
            }

            Path file = configDir.resolve("circular-crosshair.json");
            String json = GSON.toJson(get());
            // TRUNCATE_EXISTING drops leftover bytes when the new JSON is shorter than the old
            // file; write failures are only printed.
            Files.writeString(file, json, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
