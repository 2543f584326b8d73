/*
 * Starts a client world with its own server world, applies listed mixins and calls the mod's
 * entries. Unlike Fabric and Mixin, it reads only the "mixins" and "client" lists, keeps only
 * @Inject handlers whose first @At is HEAD, and runs them only where a target calls injectHead,
 * instead of weaving them into the target class.
 */
package host;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cylelin.common.RSChestContainer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_465;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stand-in for the game and its Fabric loader: a game client with its own server. It reads the
 * mod's fabric.mod.json from the class path, applies the mixins that it lists (each @Inject at
 * HEAD, called by the stand-in target before its own code), then calls the "main" entries and the
 * "client" entries. main plays one short session as a player would and prints what each step gave.
 */
public final class Game {
    public static class_1937 server, client;
    public static class_1657 player;
    private static final Map<String, List<Method>> INJECTORS = new HashMap<>();

    public static void start(File gameDir) throws ReflectiveOperationException {
        FabricLoader.getInstance().gameDir = gameDir;
        // The environment is fixed to CLIENT here, so the client entries run after the main ones
        // on every start.
        FabricLoader.getInstance().environment = EnvType.CLIENT;
        server = new class_1937(false);
        client = new class_1937(true);
        server.client = client;
        player = new class_1657(server);
        server.spawnEntity(player);
        class_310.method_1551().field_1724 = new class_1657(client);
        client.spawnEntity(class_310.method_1551().field_1724);

        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (String side : new String[]{"mixins", "client"}) {
                if (mixins.has(side)) {
                    for (JsonElement name : mixins.getAsJsonArray(side)) {
                        apply(Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()));
                    }
                }
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    private static JsonObject read(String resource) {
        try (Reader reader = new InputStreamReader(Game.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    private static void apply(Class<?> mixin) {
        for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Handlers at any other injection point are dropped here, where Mixin would apply
                // them.
                if (inject != null && inject.at()[0].value().equals("HEAD")) {
                    handler.setAccessible(true);
                    for (String method : inject.method()) {
                        INJECTORS.computeIfAbsent(target.getName() + "." + method, k -> new ArrayList<>()).add(handler);
                    }
                }
            }
        }
    }

    // Calls the handlers injected at the head of the target's method; true when one cancelled it.
    public static boolean injectHead(Class<?> target, String method, Object... args) {
        for (Method handler : INJECTORS.getOrDefault(target.getName() + "." + method, Collections.emptyList())) {
            CallbackInfo info = new CallbackInfo(method, handler.getAnnotation(Inject.class).cancellable());
            Object[] withInfo = Arrays.copyOf(args, args.length + 1);
            withInfo[args.length] = info;
            try {
                // A new instance of the mixin class is made for each call, whereas Mixin merges
                // the handler into the target class so that it runs on the target object itself.
                handler.invoke(handler.getDeclaringClass().getDeclaredConstructor().newInstance(), withInfo);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (info.isCancelled()) {
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws Exception {
        File gameDir = new File(args.length > 0 ? args[0] : ".").getCanonicalFile();
        start(gameDir);
        System.out.println("game folder: " + gameDir + ", config: " + new File(gameDir, "config/cylelin.txt"));

        class_1799 chests = new class_1799(class_2378.field_11142.get(new class_2960("cylelin:iron_chest")), 2);
        class_2338 first = new class_2338(0, 64, 0);
        class_2338 second = first.method_10093(class_2350.field_11034);
        player.x = 1.0D;
        player.y = 64.0D;
        player.z = -2.0D;
        player.facing = class_2350.field_11035;
        server.place(new class_1750(player, first, class_2350.field_11036, chests));
        System.out.println("placed an iron chest at " + first + ": " + server.method_8320(first));
        server.place(new class_1750(player, second, class_2350.field_11036, chests));
        System.out.println("placed an iron chest at " + second + ": " + server.method_8320(second) + "; the first is now " + server.method_8320(first));

        class_2680 state = server.method_8320(first);
        state.method_11614().method_9534(state, server, first, player, class_1268.field_5808, null);
        RSChestContainer container = (RSChestContainer) player.field_7512;
        class_465<?> screen = (class_465<?>) class_310.method_1551().currentScreen;
        System.out.println("opened a container of " + container.rows + " rows by " + container.columns + " columns and "
                + (container.field_7761.size() - container.rows * container.columns) + " player slots; its screen is "
                + screen.field_2792 + " by " + screen.field_2779 + ", titled " + screen.title.method_10863());

        int hotbar = container.field_7761.size() - 9;
        player.field_7514.setInvStack(0, new class_1799(class_2378.field_11142.get(new class_2960("cylelin:gold_chest")), 16));
        container.method_7601(player, hotbar);
        for (class_1735 slot : container.field_7761) {
            if (slot.method_7681()) {
                System.out.println("shift-clicked 16 gold chests from the hotbar: " + slot.method_7677().count + " now in slot "
                        + container.field_7761.indexOf(slot) + " of " + (slot.inventory == player.field_7514 ? "the player" : "the chest"));
            }
        }
    }
}
