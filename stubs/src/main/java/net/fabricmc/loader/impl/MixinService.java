// Stand-in for Fabric Loader: the Mixin service, serving class bytes from the class path.
package net.fabricmc.loader.impl;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    public String getName() { return "Stand-in"; }
    public boolean isValid() { return true; }
    public void offer(IMixinInternal i) { if (i instanceof IMixinTransformerFactory f) Agent.factory = f; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String n) { return ClassLoader.getSystemResourceAsStream(n); }
    protected ILogger createLogger(String n) { return new LoggerAdapterConsole(n); }
    public URL[] getClassPath() { return null; }
    public Class<?> findClass(String n) throws ClassNotFoundException { return findClass(n, true); }
    /**
     * Classes load through the system class loader, where Fabric Loader serves them through its
     * own Knot class loader.
     */
    public Class<?> findClass(String n, boolean i) throws ClassNotFoundException { return Class.forName(n, i, ClassLoader.getSystemClassLoader()); }
    public Class<?> findAgentClass(String n, boolean i) throws ClassNotFoundException { return findClass(n, i); }
    public ClassNode getClassNode(String n) throws ClassNotFoundException, IOException { return getClassNode(n, true, 8); }
    public ClassNode getClassNode(String n, boolean t) throws ClassNotFoundException, IOException { return getClassNode(n, t, 8); }

    /**
     * The transformer flag is ignored and the class-path bytes are read untransformed, though
     * Mixin's interface asks for transformers to run when it is true.
     */
    public ClassNode getClassNode(String n, boolean t, int f) throws ClassNotFoundException, IOException {
        try (InputStream s = getResourceAsStream(n.replace('.', '/') + ".class")) {
            if (s == null) throw new ClassNotFoundException(n);
            ClassNode c = new ClassNode();
            new ClassReader(s).accept(c, f);
            return c;
        }
    }

    public static class GlobalProperties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
        record Key(String n) implements IPropertyKey {}
        public IPropertyKey resolveKey(String n) { return new Key(n); }
        public <T> T getProperty(IPropertyKey k) { return (T) get(k); }
        public void setProperty(IPropertyKey k, Object v) { put(k, v); }
        public <T> T getProperty(IPropertyKey k, T d) { return (T) getOrDefault(k, d); }
        public String getPropertyString(IPropertyKey k, String d) { return Objects.toString(getOrDefault(k, d), null); }
    }
}
