/*
 * Defines the mod's common settings with Forge's ForgeConfigSpec. The static COMMON field builds
 * the spec when the class loads and keeps the built Config, whose fields are the typed value
 * handles; the spec is registered with the mod loading context unless TFC's bootstrap flag is set.
 * Settings cover the equator position and pole distance used for latitude, the aurora wave noise,
 * visibility and render size, and string lists of allowed dimensions, allowed biomes and
 * dimensions drawn as if at a pole.
 */
package pelvino.config;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.dries007.tfc.util.Helpers;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public class Config
{
    // Common config for both sides

    public static final Config COMMON = register(ModConfig.Type.COMMON, Config::new);

    /**
     * PelviNo calls this empty method from its constructor only to trigger class initialization,
     * which builds COMMON during mod construction.
     */
    public static void init()
    {
        // Loading this class registers the common config
    }

    /**
     * Lets factory define entries on a fresh builder; configure returns the factory's object
     * paired with the finished spec, and callers keep that object because its fields are the value
     * handles.
     */
    private static <C> C register(ModConfig.Type type, Function<ForgeConfigSpec.Builder, C> factory)
    {
        final Pair<C, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(factory);

        // When TFC's BOOTSTRAP_ENVIRONMENT flag is true the spec is not registered, but the holder
        // is still returned, so COMMON is never null.
        if (!Helpers.BOOTSTRAP_ENVIRONMENT)
        {
            ModLoadingContext.get().registerConfig(type, specPair.getRight());
        }
        return specPair.getLeft();
    }

    /**
     * Used by AHelpers.angleFromPole: equatorZ sets where the angle is 90, and blocks90 sets how
     * far Z must move from there to reach a pole. equatorZ is overridden when the server's
     * generator has TFC settings.
     */
    public final ForgeConfigSpec.DoubleValue equatorZ;
    public final ForgeConfigSpec.DoubleValue blocks90;

    public final ForgeConfigSpec.DoubleValue auroraSpeed;
    public final ForgeConfigSpec.DoubleValue auroraFrequency;
    public final ForgeConfigSpec.DoubleValue auroraAmplitude;
    public final ForgeConfigSpec.IntValue auroraWaveOctaves;
    public final ForgeConfigSpec.DoubleValue auroraDistanceFactor;

    public final ForgeConfigSpec.IntValue auroraVisiblityOctaves;
    public final ForgeConfigSpec.IntValue auroraRenderDistance;
    public final ForgeConfigSpec.DoubleValue auroraWidth;
    public final ForgeConfigSpec.IntValue auroraDetail;

    public final ForgeConfigSpec.ConfigValue<List<? extends String>> allowedDimensions;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> allowedBiomes;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> dimensionAuroraPosition;

    /**
     * Runs once through Config::new inside configure; entries are defined under the general
     * section in the order written here.
     */
    Config(ForgeConfigSpec.Builder innerBuilder)
    {
        // Every entry gets the translation key "pelvino.config.common.<key>", for example
        // pelvino.config.common.equatorZ.
        final Function<String, ForgeConfigSpec.Builder> builder = key -> innerBuilder.translation("pelvino.config.common." + key);

        // General
        innerBuilder.push("general");
        equatorZ = builder.apply("equatorZ")
            .comment("Default Z coordinate of the equator.")
            .defineInRange("equatorZ", 10000d, -Double.MAX_VALUE, Double.MAX_VALUE);
        // angleFromPole divides by this value, so the range starts at 1 block.
        blocks90 = builder.apply("blocks90")
            .comment("Default block distance from pole to equator.")
            .defineInRange("blocks90", 20000d, 1d, Double.MAX_VALUE);
        // The ±Double.MAX_VALUE ranges leave these wave settings effectively unbounded, so zero or
        // negative values pass validation.
        auroraSpeed = builder.apply("auroraSpeed")
            .comment("How fast the aurora should wave.")
            .defineInRange("auroraSpeed", 0.001d, -Double.MAX_VALUE, Double.MAX_VALUE);
        auroraFrequency = builder.apply("auroraFrequency")
            .comment("Wave frequency of the aurora.")
            .defineInRange("auroraFrequency", 4.0D, -Double.MAX_VALUE, Double.MAX_VALUE);
        auroraAmplitude = builder.apply("auroraAmplitude")
            .comment("Wave amplitude of the aurora should wave.")
            .defineInRange("auroraAmplitude", 0.9D, -Double.MAX_VALUE, Double.MAX_VALUE);
        auroraWaveOctaves = builder.apply("auroraWaveOctaves")
            .comment("How wavy the aurora should be.")
            .defineInRange("auroraWaveOctaves", 20, 0, Integer.MAX_VALUE);
        auroraDistanceFactor = builder.apply("auroraDistanceFactor")
            .comment("Aurora distance factor.")
            .defineInRange("auroraDistanceFactor", 2.5D, -Double.MAX_VALUE, Double.MAX_VALUE);

        auroraVisiblityOctaves = builder.apply("auroraVisiblityOctaves")
            .comment("How frequent the aurora should be visible. Under normal circumstances there can be many continuous days without auroras and vice versa. Lower value = more variable. If -1, then it's visible every night.")
            .defineInRange("auroraVisiblityOctaves", 1, -1, Integer.MAX_VALUE);
        // Also feeds AHelpers.getAutoFogMaxDistance, which divides it by 48 and squares the
        // result.
        auroraRenderDistance = builder.apply("auroraRenderDistance")
            .comment("Aurora render distance.")
            .defineInRange("auroraRenderDistance", 1000, 0, Integer.MAX_VALUE);
        auroraWidth = builder.apply("auroraWidth")
            .comment("Aurora width.")
            .defineInRange("auroraWidth", 10000.0D, 0d, Double.MAX_VALUE);
        auroraDetail = builder.apply("auroraDetail")
            .comment("How high of a resolution should the aurora render in? Lower value = lower resolution and quality but more FPS.")
            .defineInRange("auroraDetail", 175, 0, Integer.MAX_VALUE);

        // Each validator only checks that an entry is a String; the ids themselves are not checked
        // here.
        allowedDimensions = builder.apply("allowedDimensions")
            .comment("List of dimensions within which auroras can appear.")
            .defineList("allowedDimensions", Arrays.asList("minecraft:overworld"), o -> o instanceof String);
        allowedBiomes = builder.apply("allowedBiomes")
            .comment("List of biomes within which auroras can appear. Leaving the list empty allows the auroras to appear regardless of biome.")
            .defineList("allowedBiomes", Arrays.asList(), o -> o instanceof String);
        dimensionAuroraPosition = builder.apply("dimensionAuroraPosition")
            .comment("List of dimensions in which auroras will always render as if you were at the north or south pole.")
            .defineList("dimensionAuroraPosition", Arrays.asList("minecraft:the_end"), o -> o instanceof String);
    }
}
