/*
 * Draws the shared aurora from inside vanilla LevelRenderer, picking the hook by shader state. It
 * draws at the tail of renderSky when no Iris or Oculus shader pack is active, and at the tail of
 * renderLevel when one is. Both hooks pass the renderer's own Minecraft and ClientLevel along with
 * the frame's pose stack, projection matrix and partial ticks.
 */
package pelvino.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderBuffers;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pelvino.ClientEventHandler;
import pelvino.util.AHelpers;

@Mixin(value = LevelRenderer.class, priority = 10000)
public abstract class LevelRendererMixin {

    /**
     * Shadowed private LevelRenderer fields; only f_109465_ and f_109461_ are read, as the level
     * and Minecraft passed to render.
     */
    @Shadow private ClientLevel f_109465_;
    @Shadow private double f_109421_;
    @Shadow private Minecraft f_109461_;
    @Shadow private RenderBuffers f_109464_;

    @Inject(method = "renderSky", at = @At("TAIL"), cancellable = true)
    private void inject$renderSky(PoseStack poseStack, Matrix4f projectionMatrix, float partialTicks, Camera camera, boolean isFoggy, Runnable skyFogSetup, CallbackInfo ci)
    {
        // This check and the one in renderLevel are opposites, so while the shader state holds
        // steady a frame draws the aurora from only one hook.
        if (!AHelpers.areShadersEnabled())
        {
            ClientEventHandler.AURORA.render(this.f_109461_, this.f_109465_, poseStack, projectionMatrix, partialTicks);
        }
    }

    @Inject(method = "renderLevel", at = @At("TAIL"), cancellable = true)
    private void inject$renderLevel(PoseStack poseStack, float partialTicks, long finishNanoTime, boolean renderBlockOutline, Camera camera, GameRenderer gameRenderer, LightTexture lightTexture, Matrix4f projectionMatrix, CallbackInfo ci)
    {
        if (AHelpers.areShadersEnabled())
        {
            ClientEventHandler.AURORA.render(this.f_109461_, this.f_109465_, poseStack, projectionMatrix, partialTicks);
        }
    }
}
