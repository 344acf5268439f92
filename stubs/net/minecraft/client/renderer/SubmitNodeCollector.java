// Stand-in for Minecraft's client, not the game: collects the geometry submitted for a frame; the host draws it,
// lower order first.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.rendertype.RenderType;

public final class SubmitNodeCollector {
    private final List<Node> nodes = new ArrayList<>();

    public Ordered order(int order) {
        return (poseStack, renderType, renderer) -> nodes.add(new Node(order, poseStack.last(), renderType, renderer));
    }

    /** Runs each submitted callback with the buffer of its render type, then forgets them. */
    public void draw(Function<RenderType, VertexConsumer> buffers) {
        nodes.sort(Comparator.comparingInt(Node::order));
        for (Node node : nodes) node.renderer().render(node.pose(), buffers.apply(node.renderType()));
        nodes.clear();
    }

    public interface Ordered {
        void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer);
    }

    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }

    private record Node(int order, PoseStack.Pose pose, RenderType renderType, CustomGeometryRenderer renderer) {}
}
