package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

// Stand-in for Minecraft's AbstractPropertiesHandler (class_3808): a properties file.
public abstract class class_3808<T extends class_3808<T>> {
    protected final Properties properties;

    public class_3808(Properties properties) {
        this.properties = properties;
    }

    // Empty when there is no file.
    public static Properties method_16727(Path path) {
        Properties properties = new Properties();
        if (Files.exists(path)) {
            try (InputStream in = Files.newInputStream(path)) {
                properties.load(in);
            } catch (IOException e) {
                // A read error throws here, where Minecraft logs it instead.
                throw new UncheckedIOException(e);
            }
        }
        return properties;
    }

    public void method_16728(Path path) {
        try (OutputStream out = Files.newOutputStream(path)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Records the default when the key is absent.
    protected int method_16726(String key, int defaultValue) {
        String value = properties.getProperty(key);
        if (value == null) {
            properties.setProperty(key, Integer.toString(defaultValue));
            return defaultValue;
        }
        // A non-number throws NumberFormatException here, where Minecraft gives the default
        // instead.
        return Integer.parseInt(value.trim());
    }

    protected abstract T method_16739(Properties properties);
}
