// Stand-in for Minecraft's client, not the game: the transform geometry is drawn with.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    private final Pose last = new Pose();

    public Pose last() {
        return last;
    }

    public static final class Pose {
        private final Matrix4f pose = new Matrix4f();

        public Matrix4f pose() {
            return pose;
        }

        public void set(Pose other) {
            pose.set(other.pose);
        }

        public void translate(float x, float y, float z) {
            pose.translate(x, y, z);
        }
    }
}
