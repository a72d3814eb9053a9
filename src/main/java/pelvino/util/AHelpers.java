/*
 * Static helpers behind the aurora. They read the integrated server's TFC chunk generator
 * settings, turn the local player's Z into an angle from the nearest pole, build the warped
 * simplex noise that shapes the wave, size fog from the render distance, and detect active Iris or
 * Oculus shaders.
 */
package pelvino.util;

import net.dries007.tfc.util.Helpers;
import net.dries007.tfc.world.ChunkGeneratorExtension;
import net.dries007.tfc.world.noise.Noise2D;
import net.dries007.tfc.world.noise.OpenSimplex2D;
import net.irisshaders.iris.Iris;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import pelvino.config.Config;

public class AHelpers
{
    /**
     * Null unless the client has a level and that level's m_7654_ lookup returns non-null; the
     * level itself comes from TFC's Helpers.getUnsafeLevel.
     */
    @Nullable
    public static Level getMaybeLevelFromClient()
    {
        if (Minecraft.m_91087_().f_91073_ != null && Minecraft.m_91087_().f_91073_.m_7654_() != null)
        {
            return Helpers.getUnsafeLevel(Minecraft.m_91087_().f_91073_.m_7654_().m_129783_());
        }
        return null;
    }

    @Nullable
    public static ChunkGeneratorExtension getMaybeChunkExtension(@Nullable ServerLevelAccessor maybeLevel)
    {
        // Only a ServerLevel whose generator is a ChunkGeneratorExtension gives one; any other gives null.
        if (maybeLevel instanceof ServerLevel server && server.m_7726_().m_8481_() instanceof ChunkGeneratorExtension extension)
        {
            return extension;
        }
        return null;
    }

    /**
     * Has no null check, so a level without a ChunkGeneratorExtension throws; angleFromPole calls
     * equator only after getMaybeChunkExtension returns non-null.
     */
    public static double hemisphereScale(@Nullable ServerLevelAccessor level)
    {
        return getMaybeChunkExtension(level).settings().temperatureScale() * 0.5;
    }

    public static double equator(@Nullable ServerLevelAccessor level)
    {
        return hemisphereScale(level);
    }

    public static double angleFromPole(LevelAccessor level, Minecraft minecraft)
    {
        LocalPlayer player = minecraft.f_91074_;
        double equator = Config.COMMON.equatorZ.get();
        // A server's TFC generator setting replaces the configured equatorZ.
        if (level.m_7654_() != null && getMaybeChunkExtension(level.m_7654_().m_129783_().m_6018_()) != null)
        {
            equator = equator(level.m_7654_().m_129783_().m_6018_());
        }
        // With equatorZ 10000 and blocks90 20000, Z 0 gives an angle of -45; mod(45, 180) is 45
        // and 90 - |45 - 90| is 45. Z 10000 gives 90 and Z 30000 gives 0, and Z beyond that folds
        // back, so the result stays within 0 to 90.
        double angle = 90 * (player.m_20189_() - equator) / Config.COMMON.blocks90.get();
        return 90 - Math.abs(mod(angle + 90, 180) - 90);
    }

    /**
     * Floored modulo: Java's % keeps the dividend's sign, so -30 % 180 is -30, and adding 180
     * before the second % turns it into 150.
     */
    public static double mod(double value, double div)
    {
        return (((value % div) + div) % div);
    }

    /**
     * Domain-warped OpenSimplex noise. A warp layer seeded with seed and scaled to ±scale shifts
     * the input of a second layer seeded with seed + 1 at twice the spread. The map subtracts 0.8
     * from values above 0.4 and negates the rest, and the range -0.4 to 0.8 is then rescaled to
     * minHeight to maxHeight.
     */
    public static Noise2D waveNoise(long seed, int octaves, float scale, int minHeight, int maxHeight)
    {
        OpenSimplex2D warp = new OpenSimplex2D(seed)
            .octaves(octaves)
            .spread(0.03f)
            .scaled(-scale, scale);

        return new OpenSimplex2D(seed + 1)
            .octaves(octaves)
            .spread(0.06f)
            .warped(warp)
            .map((x) -> x > 0.4 ? x - 0.8f : -x)
            .scaled(-0.4f, 0.8f, minHeight, maxHeight);
    }

    public static double sunStormIntensity(double x, long seed, int octaves, int minHeight, int maxHeight, double factor)
    {
        // Builds a fresh noise on every call with warp scale 100, samples it along x with the
        // second coordinate fixed at 0, and multiplies the sample by factor.
        return waveNoise(seed, octaves, 100, minHeight, maxHeight).noise(x, 0) * factor;
    }

    public static int getAutoFogMaxDistance()
    {
        // With the default of 1000: (1000/48)^2 ≈ 434.03, truncated to 434.
        return (int)(Config.COMMON.auroraRenderDistance.get() / 48f * Config.COMMON.auroraRenderDistance.get() / 48f);
    }

    public static boolean areShadersEnabled()
    {
        // Checks mod presence first, so the Iris class is reached only when oculus or iris is
        // installed.
        if (!ModList.get().isLoaded("oculus") && !ModList.get().isLoaded("iris"))
        {
            return false;
        }
        return Iris.getIrisConfig().areShadersEnabled();
    }

}
