package dev.milavio.wallpaint.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.QuadInstance;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.milavio.wallpaint.data.PaintData;
import dev.milavio.wallpaint.data.PaintState;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public final class PaintRenderer {

    private PaintRenderer() {}

    // Offsets just outside the block surface so paint wins the depth test without z-fighting.
    private static final float OFFSET = 0.002f;       // textured underlay / flat paint
    /**
     * This must stay larger than OFFSET, or the wash no longer sits in front of the textured
     * underlay.
     */
    private static final float WASH_OFFSET = 0.003f;  // wash over textured paint, a little further out
    // The offset grows with the square of distance from the camera, then is capped.
    private static final double OFFSET_DIST_SCALE = 8.0;
    private static final double OFFSET_MAX_FACTOR = 60.0;
    // Alpha of the color wash drawn over textured paint.
    private static final float WASH_ALPHA = 0.55f;

    /** Subscribes this renderer to world-render events. Call once at client init. */
    public static void register() {
        LevelRenderEvents.COLLECT_SUBMITS.register(PaintRenderer::onRender);
    }

    /** Per-state, per-side face quads from the model set. Cleared when the model set changes. */
    private static final Map<BlockState, List<BakedQuad>[]> FACE_QUAD_CACHE = new IdentityHashMap<>();
    private static BlockStateModelSet cachedModelSet;
    /** Scratch pose for per-face offsets — drawFace fully rebuilds it, so it never needs fresh allocs. */
    private static final PoseStack.Pose SCRATCH_POSE = new PoseStack.Pose();

    private static void onRender(LevelRenderContext context) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) {
            return;
        }

        PoseStack poseStack = context.poseStack();
        // Camera position: used to translate paint into camera space and to scale how far we push
        // it off the surface.
        Vec3 cam = context.levelState().cameraRenderState.pos;
        double camX = cam.x(), camY = cam.y(), camZ = cam.z();

        // The geometry is queued on the submit collector; the callbacks below run when the
        // queued nodes are drawn.
        SubmitNodeCollector collector = context.submitNodeCollector();
        BlockStateModelSet modelSet = mc.getModelManager().getBlockStateModelSet();
        // This is a reference check. A new model set (after a resource reload) drops every cached
        // quad, so none from the old set are drawn.
        if (modelSet != cachedModelSet) {
            FACE_QUAD_CACHE.clear();
            cachedModelSet = modelSet;
        }
        // Iterate only chunks within render distance of the player.
        int radius = mc.options.getEffectiveRenderDistance();
        // With no player, the scan is centred on chunk 0,0.
        BlockPos playerPos = mc.player != null ? mc.player.blockPosition() : BlockPos.ZERO;
        // The arithmetic shift floors, so negative blocks map correctly: x = -1 gives chunk -1.
        int pcx = playerPos.getX() >> 4;
        int pcz = playerPos.getZ() >> 4;

        // Textured faces first, underneath the flat/wash layer.
        collector.order(0).submitCustomGeometry(poseStack, PaintRenderType.PAINT_TEXTURED, (pose, vc) -> {
        // Scans (2r+1)² chunks, for example 625 at a render distance of 12. Chunks that are not
        // loaded come back null and are skipped.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                LevelChunk chunk = level.getChunkSource().getChunkNow(pcx + dx, pcz + dz);
                // Chunks without the paint attachment are skipped before PaintState.get is called.
                if (chunk == null || !chunk.hasAttached(PaintState.PAINT)) continue;
                PaintData data = PaintState.get(chunk);
                if (data.isEmpty()) continue;

                // A paint entry whose block is gone erases all paint at that position.
                List<BlockPos> goneBlocks = null;
                for (Map.Entry<PaintData.Key, PaintData.Paint> e : data.all().entrySet()) {
                    BlockPos pos = e.getKey().pos();
                    PaintData.Paint paint = e.getValue();
                    BlockState state = level.getBlockState(pos);
                    if (state.isAir()) {
                        // Removal waits until the loop ends, so data is never changed while its
                        // entries are being iterated. Only this pass prunes entries; the second
                        // pass just skips air.
                        if (goneBlocks == null) goneBlocks = new ArrayList<>();
                        goneBlocks.add(pos);
                        continue;
                    }
                    // Flat paint is skipped here and drawn only in the order-1 pass.
                    if (paint.textured()) drawFace(pose, vc, PaintRenderType.PAINT_TEXTURED, modelSet, level, pos, state, e.getKey().direction(), paint.argb(), 1.0f, OFFSET, camX, camY, camZ);
                }
                if (goneBlocks != null) {
                    for (BlockPos gone : goneBlocks) data.removeAllAt(gone);
                }
            }
        }
        });

        // The flat paint on every painted face; textured faces get a translucent color wash,
        // slightly further out so it covers the textured underlay.
        collector.order(1).submitCustomGeometry(poseStack, PaintRenderType.PAINT_LAYER, (pose, vc) -> {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                LevelChunk chunk = level.getChunkSource().getChunkNow(pcx + dx, pcz + dz);
                if (chunk == null || !chunk.hasAttached(PaintState.PAINT)) continue;
                PaintData data = PaintState.get(chunk);
                if (data.isEmpty()) continue;
                for (Map.Entry<PaintData.Key, PaintData.Paint> e : data.all().entrySet()) {
                    BlockPos pos = e.getKey().pos();
                    Direction dir = e.getKey().direction();
                    PaintData.Paint paint = e.getValue();
                    BlockState state = level.getBlockState(pos);
                    if (state.isAir()) continue;
                    if (paint.textured()) {
                        // The wash is drawn at 55% of the paint's alpha, further out than the
                        // textured underlay it tints.
                        drawFace(pose, vc, PaintRenderType.PAINT_LAYER, modelSet, level, pos, state, dir, paint.argb(), WASH_ALPHA, WASH_OFFSET, camX, camY, camZ);
                    } else {
                        drawFace(pose, vc, PaintRenderType.PAINT_LAYER, modelSet, level, pos, state, dir, paint.argb(), 1.0f, OFFSET, camX, camY, camZ);
                    }
                }
            }
        }
        });
    }

    private static void drawFace(PoseStack.Pose basePose, VertexConsumer vc, RenderType layer,
                                  BlockStateModelSet models, ClientLevel level, BlockPos pos, BlockState state, Direction dir, int argb, float alphaMul, float offset,
                                  double camX, double camY, double camZ) {
        // Painted faces are lit by the light of the block in front of the face.
        BlockPos front = pos.relative(dir);
        int sky = level.getBrightness(LightLayer.SKY, front);
        int block = level.getBrightness(LightLayer.BLOCK, front);
        // Sky light goes in bits 20 and up, block light in bits 4 and up. For example, sky 15 with
        // block 0 gives 0xF00000.
        int packedLight = (sky << 20) | (block << 4);
        int color = scaleAlpha(argb, alphaMul);

        // Push the paint off the surface, more so the farther it is from the camera.
        double ddx = pos.getX() + 0.5 - camX;
        double ddy = pos.getY() + 0.5 - camY;
        double ddz = pos.getZ() + 0.5 - camZ;
        // The distance is measured to the block's centre, not to the face.
        double k = Math.sqrt(ddx * ddx + ddy * ddy + ddz * ddz) / OFFSET_DIST_SCALE;
        offset *= (float) Math.min(1.0 + k * k, OFFSET_MAX_FACTOR);

        SCRATCH_POSE.set(basePose);
        // The position is made camera-relative, then pushed along the face normal. The quads are
        // drawn in block-local 0..1 space.
        SCRATCH_POSE.translate(
                (float) (pos.getX() - camX + dir.getStepX() * offset),
                (float) (pos.getY() - camY + dir.getStepY() * offset),
                (float) (pos.getZ() - camZ + dir.getStepZ() * offset));

        // The block model's own quads on this side, redrawn in the paint color.
        List<BakedQuad> faceQuads = cachedFaceQuads(models, state, pos, dir);
        if (!faceQuads.isEmpty()) {
            QuadInstance quadInstance = new QuadInstance();
            quadInstance.setLightCoords(packedLight);
            quadInstance.setOverlayCoords(OverlayTexture.NO_OVERLAY);
            for (BakedQuad quad : faceQuads) {
                // collectFacing keeps only quads facing dir, so this shade always matches the side
                // being painted.
                quadInstance.setColor(shadeColor(color, faceShade(quad.direction())));
                vc.putBakedQuad(SCRATCH_POSE, quad, quadInstance);
            }
        } else if (layer == PaintRenderType.PAINT_LAYER) {
            // No baked quad on this side: fall back to a flat unit face, shaded per face.
            int shaded = shadeColor(color, faceShade(dir));
            Matrix4f matrix = SCRATCH_POSE.pose();
            // The offset is 0 here because the pose translation already carries it.
            for (float[] c : faceCorners(dir, 0f)) {
                vc.addVertex(matrix, c[0], c[1], c[2])
                        .setColor(shaded)
                        .setUv(0f, 0f)
                        .setOverlay(OverlayTexture.NO_OVERLAY)
                        .setLight(packedLight)
                        .setNormal(SCRATCH_POSE, dir.getStepX(), dir.getStepY(), dir.getStepZ());
            }
        }
    }

    /** Model quads facing the given side, cached per state and side. */
    private static List<BakedQuad> cachedFaceQuads(BlockStateModelSet models, BlockState state, BlockPos pos, Direction dir) {
        List<BakedQuad>[] byDir = FACE_QUAD_CACHE.get(state);
        if (byDir == null) FACE_QUAD_CACHE.put(state, byDir = new List[6]);
        List<BakedQuad> quads = byDir[dir.ordinal()];
        // Empty lists are cached too; null means only that the side has not been computed yet.
        if (quads == null) byDir[dir.ordinal()] = quads = collectFaceQuads(models, state, pos, dir);
        return quads;
    }

    private static List<BakedQuad> collectFaceQuads(BlockStateModelSet models, BlockState state, BlockPos pos, Direction dir) {
        BlockStateModel model = models.get(state);
        if (model == null) return List.of();
        // Results are cached per state, so the model parts chosen with the first position's seed
        // are reused at every position that has that state.
        RandomSource random = RandomSource.create(state.getSeed(pos));
        List<BlockStateModelPart> parts = new ArrayList<>();
        model.collectParts(random, parts);
        List<BakedQuad> faceQuads = new ArrayList<>();
        for (BlockStateModelPart part : parts) {
            collectFacing(part.getQuads(dir), dir, faceQuads);
            // Unculled quads can face any side, so they are filtered by direction like the culled
            // ones.
            collectFacing(part.getQuads(null), dir, faceQuads); // unculled quads facing this side
        }
        return faceQuads;
    }

    private static void collectFacing(List<BakedQuad> quads, Direction dir, List<BakedQuad> out) {
        for (BakedQuad quad : quads) if (quad.direction() == dir) out.add(quad);
    }

    /** Scales the alpha byte of an ARGB color (wash faces). */
    private static int scaleAlpha(int argb, float alphaMul) {
        // Skipping the multiply for a factor of 1 leaves the color exactly as it was.
        if (alphaMul == 1f) return argb;
        // For example, alpha 255 × 0.55 = 140.25, which rounds to 140.
        int a = Math.round(((argb >> 24) & 0xFF) * alphaMul);
        return (a << 24) | (argb & 0x00FFFFFF);
    }

    /** Scales an ARGB color's RGB by a brightness factor, keeping alpha. */
    private static int shadeColor(int argb, float shade) {
        int a = (argb >> 24) & 0xFF;
        // For example, 200 × 0.8 = 160. The factor is at most 1, so each channel stays within
        // 0..255.
        int r = Math.round(((argb >> 16) & 0xFF) * shade);
        int g = Math.round(((argb >> 8) & 0xFF) * shade);
        int b = Math.round((argb & 0xFF) * shade);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** Vanilla-ish directional face shading so painted faces read against real geometry. */
    private static float faceShade(Direction dir) {
        return switch (dir) {
            case UP -> 1.0f;
            case DOWN -> 0.5f;
            case NORTH, SOUTH -> 0.8f;
            case WEST, EAST -> 0.6f;
        };
    }

    /** Corner positions for the flat unit quad on a face, pushed `offset` along the normal. */
    private static float[][] faceCorners(Direction dir, float offset) {
        return switch (dir) {
            case UP -> new float[][]{{0, 1 + offset, 0}, {0, 1 + offset, 1}, {1, 1 + offset, 1}, {1, 1 + offset, 0}};
            case DOWN -> new float[][]{{0, -offset, 0}, {1, -offset, 0}, {1, -offset, 1}, {0, -offset, 1}};
            case NORTH -> new float[][]{{0, 0, -offset}, {0, 1, -offset}, {1, 1, -offset}, {1, 0, -offset}};
            case SOUTH -> new float[][]{{0, 0, 1 + offset}, {1, 0, 1 + offset}, {1, 1, 1 + offset}, {0, 1, 1 + offset}};
            case WEST -> new float[][]{{-offset, 0, 0}, {-offset, 0, 1}, {-offset, 1, 1}, {-offset, 1, 0}};
            case EAST -> new float[][]{{1 + offset, 0, 0}, {1 + offset, 1, 0}, {1 + offset, 1, 1}, {1 + offset, 0, 1}};
        };
    }
}
