// Stand-in for Iris: a run sets whether shaders are on.
package net.irisshaders.iris;

public class Iris
{
    public static boolean shadersEnabled;

    public static IrisConfig getIrisConfig() { return new IrisConfig(shadersEnabled); }

    public record IrisConfig(boolean areShadersEnabled) {}
}
