/*
 * Two reinforcement materials, each serialised as its lower-case name. fromString maps "gold" to
 * GOLD and any other text to IRON.
 */
package cylelin.common;

import java.util.Locale;

import net.minecraft.class_3542;

public enum ReinforceMaterial implements class_3542 {
    IRON,
    GOLD;

    public String method_15434() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    public static ReinforceMaterial fromString(String value) {
        switch(value) {
            case "gold":
                return GOLD;
            default:
                return IRON;
        }
    }
}
