/*
 * Client-side aurora hooks around one shared AuroraRenderer. init adds updateAurora to the Forge
 * event bus at highest priority, so the renderer is updated from the local player once per client
 * tick. renderAurora draws the same instance after the level stage when a client level exists.
 */
package pelvino;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

import org.joml.Matrix4f;

import pelvino.util.AuroraRenderer;

public class ClientEventHandler
{
    /**
     * Shared with LevelRendererMixin, so ticks and both render paths use this one instance.
     */
    public static final AuroraRenderer AURORA = new AuroraRenderer();

    public static void init()
    {
        final IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener(EventPriority.HIGHEST, ClientEventHandler::updateAurora);
    }

    /**
     * Updates once per tick, in the END phase.
     */
    public static void updateAurora(TickEvent.ClientTickEvent event)
    {
        LocalPlayer viewer = Minecraft.m_91087_().f_91074_;
        // Client ticks fire in both START and END phases; requiring END gives one update per tick,
        // and the null check skips ticks before a player exists.
        if (viewer != null && event.phase == TickEvent.Phase.END)
        {
            AURORA.update(viewer);
        }
    }

    public static void renderAurora(RenderLevelStageEvent event)
    {
        if(event.getStage() == RenderLevelStageEvent.Stage.AFTER_LEVEL)
        {
            Minecraft minecraft = Minecraft.m_91087_();
            PoseStack poseStack = event.getPoseStack();
            Matrix4f matrix = event.getProjectionMatrix();
            float partialTicks = event.getPartialTick();
            if (minecraft.f_91073_ != null)
            {
                AURORA.render(minecraft, minecraft.f_91073_, poseStack, matrix, partialTicks);
            }
        }
    }

}
