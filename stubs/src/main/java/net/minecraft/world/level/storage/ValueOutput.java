// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A concrete map-backed class here, where the game's ValueOutput is an interface.
 */
public class ValueOutput {
    final Map<String, Object> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public ValueOutputList childrenList(String key) {
        ValueOutputList list = new ValueOutputList();
        values.put(key, list.children);
        return list;
    }

    public static class ValueOutputList {
        final List<ValueOutput> children = new ArrayList<>();

        public ValueOutput addChild() {
            ValueOutput child = new ValueOutput();
            children.add(child);
            return child;
        }
    }
}
