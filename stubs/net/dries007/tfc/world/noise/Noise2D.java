// Stand-in for TFC's Noise2D.
package net.dries007.tfc.world.noise;

import java.util.function.DoubleUnaryOperator;

public interface Noise2D
{
    double noise(double x, double y);

    default Noise2D warped(Noise2D warp) { return (x, y) -> noise(x + warp.noise(x, y), y + warp.noise(y, x)); }

    default Noise2D map(DoubleUnaryOperator mapping) { return (x, y) -> mapping.applyAsDouble(noise(x, y)); }

    default Noise2D scaled(double oldMin, double oldMax, double min, double max) { return map(value -> min + (value - oldMin) / (oldMax - oldMin) * (max - min)); }
}
