// Stand-in for Fabric Loader: the Java agent that starts Mixin and patches game classes.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;

public class Agent {
    static IMixinTransformerFactory factory;
    static Set<Config> configs;

    static JsonObject json(URL u) throws IOException {
        try (Reader r = new InputStreamReader(u.openStream())) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    static List<JsonObject> mods() throws IOException {
        List<JsonObject> l = new ArrayList<>();
        for (URL u : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) l.add(json(u));
        return l;
    }

    static List<String> list(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        IMixinTransformer mixin = factory.createTransformer();
        for (JsonObject m : mods()) for (String c : list(m, "mixins")) Mixins.addConfiguration(c);
        configs = new LinkedHashSet<>(Mixins.getConfigs());
        // The side is fixed to CLIENT, where Fabric Loader takes it from the environment it
        // launches in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method m = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        m.setAccessible(true);
        m.invoke(null, Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String n, Class<?> c, ProtectionDomain d, byte[] b) {
                // Only game classes go through Mixin, whereas Fabric Loader also transforms the
                // mod classes it loads.
                if (n == null || !n.startsWith("net/minecraft/") && !n.startsWith("com/mojang/")) return null;
                try {
                    n = n.replace('/', '.');
                    return mixin.transformClassBytes(n, n, b);
                } catch (Throwable t) {
                    t.printStackTrace(new PrintStream(new FileOutputStream(FileDescriptor.err)));
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
