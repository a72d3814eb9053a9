/*
 * Drives the mod by placing a player at a z position, time and dimension with Main.join, posting a
 * client tick and counting the vertices each renderer hook drew. The config, the Minecraft
 * instance, the mod list and Iris.shadersEnabled are static and shared by every test, and several
 * tests restore what they change.
 */
package pelvino;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import net.dries007.tfc.world.ChunkGeneratorExtension;
import net.irisshaders.iris.Iris;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.ClientTickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import pelvino.config.Config;
import pelvino.util.AHelpers;

class PelviNoTest
{
    // The storm noise allows the night of day 1, not that of day 0 (18000).
    static final long NIGHT = 42000;

    /**
     * Builds the mod once so its config and listeners are in place before any test runs.
     */
    static
    {
        new PelviNo();
    }

    // What each hook drew after a client tick.
    static String tick(double z, long dayTime, String dimension, Phase phase) throws Exception
    {
        Main.join(z, dayTime, dimension);
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(phase));
        // Counts come sky hook first, so "[352, 0]" means the sky hook drew the whole strip and
        // the level hook nothing.
        return Main.frame().values().stream().map(List::size).toList().toString();
    }

    static String tick(double z, long dayTime) throws Exception
    {
        return tick(z, dayTime, "minecraft:overworld", Phase.END);
    }

    @Test
    void startDrawsFromTheSkyHookAtNightNearAPole() throws Exception
    {
        assertFalse(ModLoadingContext.get().configs.isEmpty());
        // 352 is two vertices for each of the 176 columns at detail 175. By day and in the Nether
        // nothing is drawn.
        assertEquals("[352, 0]", tick(-9000, NIGHT));
        assertEquals("[0, 0]", tick(-9000, 6000));
        assertEquals("[0, 0]", tick(-9000, NIGHT, "minecraft:the_nether", Phase.END));
    }

    @Test
    void shadersDrawFromTheLevelHookOnceOculusIsLoaded() throws Exception
    {
        Iris.shadersEnabled = true;
        assertEquals("[352, 0]", tick(-9000, NIGHT));
        ModList.get().loaded.add("oculus");
        // With shaders on, drawing moves to the level hook only once oculus is loaded.
        assertEquals("[0, 352]", tick(-9000, NIGHT));
        ModList.get().loaded.clear();
    }

    @Test
    void tickUpdatesFromThePlayerAtTheEndOnly() throws Exception
    {
        tick(-9000, NIGHT);
        Main.join(-9000, 6000, "minecraft:overworld");
        // With no player the END tick changes nothing, so the first tick's night brightness
        // remains. The START tick then leaves it too, though the time is now day.
        Minecraft.m_91087_().f_91074_ = null;
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.END));
        assertEquals(352, Main.frame().get("renderSky").size());
        assertEquals("[352, 0]", tick(-9000, 6000, "minecraft:overworld", Phase.START));
    }

    @Test
    void renderAuroraDrawsAtTheAfterLevelStageOnly() throws Exception
    {
        tick(-9000, NIGHT);
        List<float[]> drawn = Tesselator.m_85913_().m_85915_().vertices;
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
        {
            // Cleared each pass because a stage that draws nothing never begins the buffer, which
            // would still hold the earlier vertices.
            drawn.clear();
            ClientEventHandler.renderAurora(new RenderLevelStageEvent(stage, new PoseStack(), new Matrix4f(), 0));
            assertEquals(stage == RenderLevelStageEvent.Stage.AFTER_LEVEL ? 352 : 0, drawn.size());
        }
    }

    @Test
    void configTakesEffect() throws Exception
    {
        Config config = Config.COMMON;
        config.auroraDetail.set(10);
        assertEquals("[22, 0]", tick(-9000, NIGHT));
        config.auroraDetail.set(175);
        // Octaves of -1 skip the storm noise, so the night of day 0 also draws.
        config.auroraVisiblityOctaves.set(-1);
        assertEquals("[352, 0]", tick(-9000, 18000));
        config.auroraVisiblityOctaves.set(1);
        // The joined level has no biome key, so any nonempty biome list hides the aurora.
        config.allowedBiomes.set(List.of("minecraft:taiga"));
        assertEquals("[0, 0]", tick(-9000, NIGHT));
        config.allowedBiomes.set(List.of());
        config.blocks90.set(0d);
        assertEquals(45, AHelpers.angleFromPole(Main.join(0, NIGHT, ""), Minecraft.m_91087_()));
    }

    @Test
    void angleFromPoleFoldsAroundTheEquatorOfTheConfigOrOfATfcServer()
    {
        for (double[] angle : new double[][] {{10000, 90}, {20000, 45}, {40000, 45}})
        {
            assertEquals(angle[1], AHelpers.angleFromPole(Main.join(angle[0], NIGHT, ""), Minecraft.m_91087_()), 1e-9);
        }
        var level = Main.join(20000, NIGHT, "");
        level.server = new MinecraftServer();
        level.server.overworld = new ServerLevel();
        level.server.overworld.generator = new ChunkGenerator();
        // A non-TFC overworld generator leaves the config's result of 45.
        assertEquals(45, AHelpers.angleFromPole(level, Minecraft.m_91087_()));
        level.server.overworld.generator = new TfcGenerator();
        // A TFC generator's temperature scale of 40000 takes over, giving 90 at z = 20000.
        assertEquals(90, AHelpers.angleFromPole(level, Minecraft.m_91087_()));
    }

    static class TfcGenerator extends ChunkGenerator implements ChunkGeneratorExtension
    {
        public Settings settings()
        {
            return new Settings(40000);
        }
    }
}
