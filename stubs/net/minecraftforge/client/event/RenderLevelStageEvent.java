// Stand-in for Forge's RenderLevelStageEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

public record RenderLevelStageEvent(Stage getStage, PoseStack getPoseStack, Matrix4f getProjectionMatrix, float getPartialTick)
{
    /**
     * Has only two stages, while Forge's has more.
     */
    public enum Stage { AFTER_SKY, AFTER_LEVEL }
}
