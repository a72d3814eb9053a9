// Stand-in for TFC's OpenSimplex2D: each octave at twice the frequency and half the weight.
package net.dries007.tfc.world.noise;

import de.articdive.jnoise.generators.noisegen.opensimplex.FastSimplexNoiseGenerator;

public record OpenSimplex2D(FastSimplexNoiseGenerator simplex, int octaves, double spread, double min, double max) implements Noise2D
{
    public OpenSimplex2D(long seed) { this(FastSimplexNoiseGenerator.newBuilder().setSeed(seed).build(), 1, 1, -1, 1); }

    public OpenSimplex2D octaves(int octaves) { return new OpenSimplex2D(simplex, octaves, spread, min, max); }

    public OpenSimplex2D spread(double spread) { return new OpenSimplex2D(simplex, octaves, spread, min, max); }

    public OpenSimplex2D scaled(double min, double max) { return new OpenSimplex2D(simplex, octaves, spread, min, max); }

    public double noise(double x, double y)
    {
        double sum = 0;
        for (int octave = 0; octave < octaves; octave++)
        {
            sum += simplex.evaluateNoise(x * spread * Math.pow(2, octave), y * spread * Math.pow(2, octave)) / Math.pow(2, octave);
        }
        return min + (sum + 1) / 2 * (max - min);
    }
}
