// The example that plays the game's part: not Minecraft. It starts the mod as Fabric Loader does, from the
// entrypoints in fabric.mod.json, then turns typed commands (README) into the game's calls, one a line.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.QuadInstance;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.milavio.wallpaint.data.PaintData;
import dev.milavio.wallpaint.data.PaintState;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public final class ExampleGame {
    private static final Map<String, Block> BLOCKS =
            Map.of("air", Blocks.AIR, "stone", Blocks.STONE, "bricks", Blocks.BRICKS, "glass", Blocks.GLASS);
    private static String modId;
    private static JsonObject lang;

    public final Player player = new Player(new BlockPos(0, 64, 0));
    private Level level = new Level(false);

    public ExampleGame() {
        start();
    }

    public static void main(String[] args) throws IOException {
        ExampleGame game = new ExampleGame();
        System.out.println("Wall Paint example game: type a command, one a line (see README).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.println(game.run(line));
        }
    }

    /** As the loader does, once a process: create each entrypoint class, main ones first, and run it. */
    private static synchronized void start() {
        if (modId != null) return;
        JsonObject mod = readJson("fabric.mod.json");
        modId = mod.get("id").getAsString();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
        lang = readJson("assets/" + modId + "/lang/en_us.json");
    }

    /** Runs each command and returns what the last one printed. */
    public String run(String... lines) {
        String out = "";
        for (String line : lines) out = command(line.trim().split("\\s+"));
        return out;
    }

    public Level level() {
        return level;
    }

    private String command(String[] a) {
        try {
            return switch (a[0]) {
                case "block" -> {
                    level.setBlockAndUpdate(pos(a), Objects.requireNonNull(BLOCKS.get(a[4]), "no block " + a[4]).defaultBlockState());
                    yield a[4] + " at " + a[1] + " " + a[2] + " " + a[3];
                }
                case "hold" -> {
                    ItemStack stack = a[2].equals("empty") ? ItemStack.EMPTY : new ItemStack(
                            Objects.requireNonNull(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(modId, a[2])), "no item " + a[2]));
                    if (a.length > 3) stack.set(DataComponents.DYED_COLOR, new DyedItemColor(Integer.parseInt(a[3], 16)));
                    player.setItemInHand(a[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND, stack);
                    yield hands();
                }
                case "sneak" -> {
                    player.setShiftKeyDown(a[1].equals("on"));
                    yield "sneaking " + a[1];
                }
                case "use" -> {
                    ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
                    // A null item counts as an empty hand here. In the game a right click first
                    // goes to the clicked block's own use and only then to the item's useOn, but
                    // this call goes straight to the item.
                    yield held.getItem() == null ? "PASS" : held.getItem()
                            .useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, pos(a), face(a[4]))).toString();
                }
                // Only the callback runs here. Where every listener passes, the game would go on
                // to start breaking the block, while this just prints PASS.
                case "attack" -> AttackBlockCallback.EVENT.invoker()
                        .interact(player, level, InteractionHand.MAIN_HAND, pos(a), face(a[4])).toString();
                case "break" -> {
                    BlockPos pos = pos(a);
                    BlockState old = level.getBlockState(pos);
                    level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                    PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, old, null);
                    yield "broke " + old.getBlock();
                }
                case "show" -> show(pos(a));
                case "hand" -> hands();
                case "tab" -> tabs();
                case "reload" -> reload();
                case "render" -> render();
                default -> "unknown command: " + a[0];
            };
        } catch (RuntimeException e) {
            return "error: " + e;
        }
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static Direction face(String name) {
        return Direction.valueOf(name.toUpperCase());
    }

    private String show(BlockPos pos) {
        PaintData data = PaintState.get(level.getChunkAt(pos));
        StringBuilder out = new StringBuilder();
        for (Direction d : Direction.values()) {
            PaintData.Paint paint = data.get(pos, d);
            if (paint != null) out.append(String.format("%s %08x %s%n", name(d), paint.argb(), paint.textured() ? "textured" : "flat"));
        }
        return out.isEmpty() ? "no paint" : out.toString().strip();
    }

    private String hands() {
        return "main: " + describe(player.getItemInHand(InteractionHand.MAIN_HAND))
                + ", off: " + describe(player.getItemInHand(InteractionHand.OFF_HAND));
    }

    private static String describe(ItemStack stack) {
        if (stack.getItem() == null) return "empty";
        DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).path() + (dyed != null ? String.format(" %06x", dyed.rgb()) : "");
    }

    private static String tabs() {
        StringBuilder out = new StringBuilder();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            out.append(translate(tab.getDisplayName().key())).append('\n');
            for (ItemStack stack : tab.getDisplayItems()) {
                Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
                out.append("  ").append(id).append(" (").append(translate("item." + id.namespace() + "." + id.path())).append(")\n");
            }
        }
        return out.toString().stripTrailing();
    }

    /** As the client shows a text: its English translation, or the key itself where there is none. */
    private static String translate(String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    /** A restart: each chunk's persistent attachments are saved through their codec and loaded into a fresh world. */
    private String reload() {
        // Nothing is written to disk. Each persistent attachment only goes through its codec's
        // encode and decode in memory, where the game would save the chunk. Attachments without a
        // persistence codec are dropped, as they are on a restart.
        level = copyWorld(new Level(false), (chunk, type, value) ->
                type.persistenceCodec() == null ? null : type.persistenceCodec().decode(type.persistenceCodec().encode(value)));
        return "saved and loaded " + level.chunks().size() + " chunks";
    }

    /** Sends each chunk, with its synced attachments, to a client world, then draws a frame from the player. */
    private String render() {
        ClientLevel client = copyWorld(new ClientLevel(), (chunk, type, value) -> {
            if (type.syncCodec() == null || !type.syncPredicate().test(chunk, player)) return null;
            ByteBuf buf = Unpooled.buffer();
            type.syncCodec().encode(buf, value);
            return type.syncCodec().decode(buf);
        });
        Minecraft mc = Minecraft.getInstance();
        mc.level = client;
        mc.player = player;
        LevelRenderState state = new LevelRenderState();
        BlockPos eye = player.blockPosition();
        // The camera sits at the corner of the player's block, not at eye height as it does in the
        // game.
        state.cameraRenderState.pos = new Vec3(eye.getX(), eye.getY(), eye.getZ());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        LevelRenderEvents.COLLECT_SUBMITS.invoker().collectSubmits(new LevelRenderContext(new PoseStack(), state, collector));
        StringBuilder out = new StringBuilder();
        // Nothing reaches a screen: each render type's quads go to a Recorder, which prints them
        // as text lines instead of drawing them.
        collector.draw(type -> new Recorder(type, client, state.cameraRenderState.pos, out));
        return out.isEmpty() ? "nothing drawn" : out.toString().stripTrailing();
    }

    private interface Transfer {
        /** The attachment as it arrives, or null where it is not sent. */
        Object apply(LevelChunk chunk, AttachmentType<Object> type, Object value);
    }

    /** Copies each chunk's blocks into target, and its attachments through transfer. */
    @SuppressWarnings("unchecked")
    private <L extends Level> L copyWorld(L target, Transfer transfer) {
        for (LevelChunk chunk : level.chunks()) {
            LevelChunk copy = target.getChunk(chunk.chunkX, chunk.chunkZ);
            copy.blocks().putAll(chunk.blocks());
            chunk.attachments().forEach((type, value) -> {
                Object sent = transfer.apply(chunk, (AttachmentType<Object>) type, value);
                if (sent != null) copy.setAttached((AttachmentType<Object>) type, sent);
            });
        }
        return target;
    }

    private static String name(Direction d) {
        return d.name().toLowerCase();
    }

    /** Prints each quad drawn into it: a model quad at once, a flat face once its four vertices are in. */
    private static final class Recorder implements VertexConsumer {
        private final RenderType type;
        private final ClientLevel level;
        private final Vec3 camera;
        private final StringBuilder out;
        private Matrix4f matrix;
        private int color, vertices;

        Recorder(RenderType type, ClientLevel level, Vec3 camera, StringBuilder out) {
            this.type = type;
            this.level = level;
            this.camera = camera;
            this.out = out;
        }

        public void putBakedQuad(PoseStack.Pose pose, BakedQuad quad, QuadInstance instance) {
            print(pose.pose(), quad.direction(), instance.getColor(), "model quad");
        }

        public VertexConsumer addVertex(Matrix4f matrix, float x, float y, float z) {
            this.matrix = matrix;
            return this;
        }

        public VertexConsumer setColor(int argb) {
            color = argb;
            return this;
        }

        public VertexConsumer setUv(float u, float v) { return this; }

        public VertexConsumer setOverlay(int overlay) { return this; }

        public VertexConsumer setLight(int packedLight) { return this; }

        public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
            if (++vertices % 4 != 0) return this;
            for (Direction d : Direction.values()) {
                if (d.getStepX() == x && d.getStepY() == y && d.getStepZ() == z) print(matrix, d, color, "flat face");
            }
            return this;
        }

        /** The pose is translated to the block, less the camera, plus a small push off the face. */
        private void print(Matrix4f m, Direction face, int argb, String kind) {
            BlockPos pos = new BlockPos((int) Math.round(m.m30() + camera.x()), (int) Math.round(m.m31() + camera.y()),
                    (int) Math.round(m.m32() + camera.z()));
            out.append(String.format("%s %s %d %d %d %s %08x %s%n", type, level.getBlockState(pos).getBlock(),
                    pos.getX(), pos.getY(), pos.getZ(), name(face), argb, kind));
        }
    }

    private static JsonObject readJson(String resource) {
        try (var in = Objects.requireNonNull(ExampleGame.class.getClassLoader().getResourceAsStream(resource), resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object create(JsonElement className) {
        try {
            return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
