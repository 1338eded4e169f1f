// Stand-in for Fabric Loader: calls the entrypoints and plays a short single-player session.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import java.util.*;
import net.fabricmc.api.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public class Main {
    static Map<JsonObject, List<String>> mods;

    public static synchronized void loadMods() {
        if (mods != null) return;
        mods = new LinkedHashMap<>();
        try {
            for (JsonObject m : Agent.mods()) mods.put(m, new ArrayList<>());
            for (String k : List.of("main", "client"))
                for (var e : mods.entrySet()) {
                    // Each entrypoint must be a plain class-name string; Fabric Loader also
                    // accepts objects that name a language adapter.
                    List<String> l = Agent.list(e.getKey().getAsJsonObject("entrypoints"), k);
                    for (String c : l) {
                        // Only a public no-argument constructor is used here, where Fabric
                        // Loader's default adapter can also point at a static method or field with
                        // ::.
                        Object o = Class.forName(c).getConstructor().newInstance();
                        if (k.equals("main")) ((ModInitializer) o).onInitialize();
                        else ((ClientModInitializer) o).onInitializeClient();
                    }
                    if (!l.isEmpty()) e.getValue().add(k);
                }
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    /** The mixins of each config that Mixin really applied, once their targets are loaded. */
    public static Map<String, List<String>> appliedMixins() throws Exception {
        Map<String, List<String>> applied = new LinkedHashMap<>();
        for (Config c : Agent.configs) {
            for (String t : c.getConfig().getTargets()) Class.forName(t, false, Main.class.getClassLoader());
            JsonObject j = Agent.json(ClassLoader.getSystemResource(c.getName()));
            List<String> s = new ArrayList<>();
            for (String k : List.of("mixins", "client"))
                for (String n : Agent.list(j, k))
                    if (!Mixins.getMixinsForClass(c.getConfig().getMixinPackage() + n).isEmpty()) s.add(n);
            applied.put(c.getName(), s);
        }
        return applied;
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        server.initServer();
        ServerPlayer player = new ServerPlayer(server.overworld());
        server.getPlayerList().placeNewPlayer(player);
        Minecraft client = Minecraft.getInstance();
        client.player = player;
        client.level = player.level();
        for (int i = 0; i < 40; i++) { server.tickServer(); client.tick(); }
        for (var e : mods.entrySet()) {
            JsonObject m = e.getKey();
            System.out.println("Loaded " + m.get("id").getAsString() + " (" + m.get("name").getAsString() + "): entrypoints "
                    + String.join(", ", e.getValue()) + " called");
        }
        for (var e : appliedMixins().entrySet())
            System.out.println("  " + e.getKey() + ": " + e.getValue().size() + " mixins applied " + e.getValue());
    }
}
