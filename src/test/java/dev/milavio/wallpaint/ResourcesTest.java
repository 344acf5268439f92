/*
 * Walks every JSON file under src/main/resources and parses each one. It checks that item model
 * and layer0 references in the wallpaint namespace point at shipped files, that four files tint
 * with the dye source, and that the dyeable tag lists the four painting items in order.
 */
package dev.milavio.wallpaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class ResourcesTest {
    private static final Path RESOURCES = Path.of("src/main/resources");

    /** Every JSON file parses, each model or texture it names in the mod's namespace is shipped, and the four painting items tint. */
    @Test
    void everyJsonParsesAndNamesFilesThatExist() throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(RESOURCES)) {
            files = walk.filter(p -> p.toString().endsWith(".json")).toList();
        }
        // A model reference maps to models/item/<name>.json and a layer0 reference to
        // textures/item/<name>.png. References in other namespaces are not matched.
        Pattern ref = Pattern.compile("\"(model|layer0)\": \"wallpaint:(item/\\w+)\"");
        int refs = 0, tinted = 0;
        for (Path file : files) {
            String json = Files.readString(file);
            JsonParser.parseString(json);
            if (json.contains("\"minecraft:dye\"")) tinted++;
            // refs grows once after each match has been checked, so the 12 below counts every
            // reference found across all files.
            for (Matcher m = ref.matcher(json); m.find(); refs++) {
                String shipped = m.group(1).equals("model") ? "models/" + m.group(2) + ".json" : "textures/" + m.group(2) + ".png";
                assertTrue(Files.exists(RESOURCES.resolve("assets/wallpaint/" + shipped)), file + " names " + shipped);
            }
        }
        assertEquals(12, refs);
        assertEquals(4, tinted);
        assertEquals("[\"wallpaint:paintbrush\",\"wallpaint:texture_paintbrush\",\"wallpaint:paint_bucket\",\"wallpaint:texture_paint_bucket\"]",
                JsonParser.parseString(Files.readString(RESOURCES.resolve("data/minecraft/tags/item/dyeable.json"))).getAsJsonObject().get("values").toString());
    }
}
