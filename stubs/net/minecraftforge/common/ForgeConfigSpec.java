// Stand-in for Forge's ForgeConfigSpec: reads no file; set takes the default for a value that fails its check.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraftforge.fml.config.IConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec implements IConfigSpec
{
    public static class Builder
    {
        /**
         * The returned spec holds none of the defined values, while Forge's builds them into it.
         */
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), new ForgeConfigSpec()); }

        /**
         * Drops paths, translations and comments, while Forge's builder records them in the spec.
         */
        public Builder push(String path) { return this; }

        public Builder translation(String key) { return this; }

        public Builder comment(String comment) { return this; }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return new DoubleValue().define(defaultValue, value -> value >= min && value <= max); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue().define(defaultValue, value -> value >= min && value <= max); }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) { return new ConfigValue<List<? extends T>>().define(defaultValue, list -> list.stream().allMatch(elementValidator)); }
    }

    public static class ConfigValue<T>
    {
        private T defaultValue, value;
        private Predicate<T> validator;

        @SuppressWarnings("unchecked")
        <V extends ConfigValue<T>> V define(T defaultValue, Predicate<T> validator)
        {
            this.value = this.defaultValue = defaultValue;
            this.validator = validator;
            return (V) this;
        }

        public T get() { return value; }

        public void set(T value) { this.value = validator.test(value) ? value : defaultValue; }
    }

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
