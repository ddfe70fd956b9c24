// Stand-in: values kept in a TOML file through night-config, each with its range or validator.
package net.minecraftforge.common;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.util.*;
import java.util.function.Predicate;
public class ForgeConfigSpec implements net.minecraftforge.fml.config.IConfigSpec<ForgeConfigSpec> {
    private final Builder built;
    private CommentedFileConfig file;
    private ForgeConfigSpec(Builder built) { this.built = built; }
    public UnmodifiableConfig getSpec() { return built.spec; }
    public UnmodifiableConfig getValues() { return built.values; }
    /** Stand-in: reads the file, and saves it with the default of each missing or invalid value. */
    public void load(java.nio.file.Path path) {
        path.getParent().toFile().mkdirs();
        if (file == null) file = CommentedFileConfig.builder(path, com.electronwill.nightconfig.toml.TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        boolean changed = false;
        for (ConfigValue<?> v : built.all) {
            if (!v.spec.test(file.get(v.path))) {
                file.set(v.path, v.spec.def);
                changed = true;
            }
            file.setComment(v.path, v.spec.getComment());
        }
        if (changed) file.save();
    }
    public static class Builder {
        private final Config spec = Config.inMemory(), values = Config.of(LinkedHashMap::new, InMemoryFormat.withUniversalSupport());
        private final List<ConfigValue<?>> all = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        private String comment;
        /**
         * The comment stays in force for every later value until replaced, whereas Forge clears it
         * after each define or push.
         */
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(), name, def, o -> o instanceof Boolean); }
        public <T> ConfigValue<T> define(String name, T def, Predicate<Object> validator) { return add(new ConfigValue<>(), name, def, validator); }
        /**
         * The range is checked but not added to the file comment, unlike Forge, which appends a
         * Range line.
         */
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(), name, def, o -> o instanceof Integer i && i >= min && i <= max); }
        private <V extends ConfigValue<?>> V add(V value, String name, Object def, Predicate<Object> validator) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            spec.set(value.path, value.spec = new ValueSpec(comment, def, validator));
            values.set(value.path, value);
            all.add(value);
            return value;
        }
        public ForgeConfigSpec build() {
            ForgeConfigSpec built = new ForgeConfigSpec(this);
            all.forEach(v -> v.owner = built);
            return built;
        }
    }
    public record ValueSpec(String getComment, Object def, Predicate<Object> validator) {
        public boolean test(Object value) { return validator.test(value); }
    }
    public static class ConfigValue<T> {
        List<String> path;
        ValueSpec spec;
        ForgeConfigSpec owner;
        public List<String> getPath() { return path; }
        public void set(T value) { owner.file.set(path, value); }
        public void save() { owner.file.save(); }
        public T get() {
            // Reads the file on each call, where Forge caches the value until the config reloads.
            if (owner.file == null) throw new IllegalStateException("config not loaded");
            return owner.file.get(path);
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
    }
    public static class IntValue extends ConfigValue<Integer> {
    }
}
