package net.dorrato.accessor;

import java.util.List;
import java.util.UUID;

/**
 * Interface implemented by the minecart chain mixin to allow other code
 * to read/write the follows UUID list without accessing Mixin internals directly.
 */
public interface MinecartChainAccessor {
    List<UUID> dorrato$getFollows();
    /**
     * The mixin stores the passed list itself, so later edits to it show through.
     */
    void dorrato$setFollows(List<UUID> follows);
}
