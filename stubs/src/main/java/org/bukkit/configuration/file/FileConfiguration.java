/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.Configuration;

/** Keys are nested as in the YAML file: Control.Armor is key Armor of the map under Control. */
public abstract class FileConfiguration implements Configuration {
    protected final Map<String, Object> root = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private Configuration defaults;

    public FileConfigurationOptions options() {
        return options;
    }

    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    /** A path missing here is read from the defaults. */
    @Override
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /** With copyDefaults on, the keys of the defaults that this lacks are written too. */
    public void save(File file) throws IOException {
        if (options.copyDefaults && defaults instanceof FileConfiguration) {
            merge(((FileConfiguration) defaults).root, root);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(saveToString());
        }
    }

    public abstract String saveToString();

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> into) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            boolean section = entry.getValue() instanceof Map;
            into.putIfAbsent(entry.getKey(), section ? new LinkedHashMap<String, Object>() : entry.getValue());
            if (section && into.get(entry.getKey()) instanceof Map) {
                merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) into.get(entry.getKey()));
            }
        }
    }
}
