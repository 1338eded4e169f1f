// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.List;
import java.util.Map;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(ValueOutput saved) {
        // Reads the output's map directly, with no serialization between save and load.
        values = saved.values;
    }

    public String getStringOr(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }

    public List<ValueInput> childrenListOrEmpty(String key) {
        return values.get(key) instanceof List<?> children
                ? children.stream().map(child -> new ValueInput((ValueOutput) child)).toList()
                : List.of();
    }
}
