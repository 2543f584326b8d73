/*
 * Loads the mod's config and stores, for each MATERIALS entry, the integer under
 * additional-slots.<material> (default 2) in slots keyed by material; method_16739 builds a fresh
 * handler the same way from new properties.
 */
package cylelin;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Properties;

import net.minecraft.class_3808;

public class RSPropertiesHandler extends class_3808<RSPropertiesHandler> {

    public final Object2IntMap<String> slots = new Object2IntOpenHashMap<>(CyleLin.MATERIALS.length);

    public RSPropertiesHandler(Properties properties) {
        super(properties);
        for (int i = 0; i < CyleLin.MATERIALS.length; i++) {
            String type = CyleLin.MATERIALS[i];
            int value = this.method_16726("additional-slots." + type, 2);
            this.slots.put(type, value);
        }
    }

    @Override
    protected RSPropertiesHandler method_16739(Properties props) {
        return new RSPropertiesHandler(props);
    }

}
