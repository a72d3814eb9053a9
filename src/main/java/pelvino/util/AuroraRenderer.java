/*
 * Draws an aurora band from state that update stores and render reads, so nothing is drawn until
 * update has set a nonzero brightness. update keeps brightness at zero in a dimension or biome the
 * config does not allow. Otherwise it weighs night against a storm noise that changes once per
 * day. render draws one triangle strip, placed further from the camera as the angle from the pole
 * grows, lit at the bottom and transparent along its wave-shaped top.
 */
package pelvino.util;

import java.util.List;
import java.util.Objects;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.dries007.tfc.world.noise.Noise2D;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

import org.joml.Matrix4f;

import pelvino.config.Config;

public class AuroraRenderer
{
    private static final long SEED = 0;
    // Height of the bottom edge above the camera.
    private static final float BOTTOM = 120;

    private double time;
    private double angle;
    private float brightness;

    public void update(LocalPlayer player)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        String dimension = level.m_46472_().m_135782_().toString();
        List<? extends String> biomes = Config.COMMON.allowedBiomes.get();
        brightness = 0;
        // An empty biome list allows every biome, and a biome with no key counts as not allowed.
        if (!Config.COMMON.allowedDimensions.get().contains(dimension) || !biomes.isEmpty() && !level.m_204166_(player.m_20183_()).m_203543_().map(key -> biomes.contains(key.m_135782_().toString())).orElse(false))
        {
            return;
        }
        time += Config.COMMON.auroraSpeed.get();
        angle = Config.COMMON.dimensionAuroraPosition.get().contains(dimension) ? 0 : AHelpers.angleFromPole(Objects.requireNonNullElse(AHelpers.getMaybeLevelFromClient(), level), minecraft);
        // Dark from sunset (12000) to sunrise (24000), darkest at midnight.
        long dayTime = level.m_46468_();
        int octaves = Config.COMMON.auroraVisiblityOctaves.get();
        // dayTime / 24000 is a whole day count, so the storm value holds for the full day. Octaves
        // of -1 skip the noise and give full strength.
        double storm = octaves == -1 ? 1 : AHelpers.sunStormIntensity(dayTime / 24000, SEED, octaves, -1, 1, 1);
        // At 18000 this is sin(pi/2) = 1. Any time from 0 to 12000 gives a sine of 0 or less,
        // which clamps to 0.
        brightness = (float) (Math.max(0, Math.sin(Math.PI * (dayTime % 24000 - 12000) / 12000)) * Math.min(1, Math.max(0, storm)));
    }

    public void render(Minecraft minecraft, ClientLevel level, PoseStack poseStack, Matrix4f projectionMatrix, float partialTicks)
    {
        int renderDistance = Config.COMMON.auroraRenderDistance.get();
        // Overhead at a pole, further north nearer the equator.
        float distance = (float) (angle / 90 * renderDistance * Config.COMMON.auroraDistanceFactor.get());
        if (brightness == 0 || distance > renderDistance)
        {
            return;
        }
        int detail = Config.COMMON.auroraDetail.get();
        Noise2D wave = AHelpers.waveNoise(SEED, Config.COMMON.auroraWaveOctaves.get(), 20, 50, 250);
        double waveTime = 100 * (time + partialTicks * Config.COMMON.auroraSpeed.get());
        int fog = AHelpers.getAutoFogMaxDistance();
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_69464_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_157427_(GameRenderer::m_172811_);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
        // Each of the detail + 1 columns adds a bottom and a top vertex, so detail 175 gives 352.
        for (int i = 0; i <= detail; i++)
        {
            float x = ((float) i / detail - 0.5f) * Config.COMMON.auroraWidth.get().floatValue();
            // waveNoise has about one wave in 16 units.
            double top = BOTTOM + Config.COMMON.auroraAmplitude.get() * wave.noise(16 * Config.COMMON.auroraFrequency.get() * i / detail, waveTime);
            // Fades to 0 over the last fog blocks before the render distance: distance 400, fog
            // 100 and a point 350 away give 0.5.
            float fade = Math.min(1, Math.max(0, (renderDistance - (float) Math.hypot(x, distance)) / fog));
            buffer.m_252986_(matrix, x, BOTTOM, -distance).m_85950_(0.2f, 1, 0.5f, brightness * fade).m_5752_();
            buffer.m_252986_(matrix, x, (float) top, -distance).m_85950_(0.5f, 0.2f, 1, 0).m_5752_();
        }
        Tesselator.m_85913_().m_85914_();
        RenderSystem.m_69458_(true);
        RenderSystem.m_69481_();
        RenderSystem.m_69461_();
    }
}
