// Replaces the Kotlin runtime's mapOf(pairs), with dialog entries as the pairs.
package maps;

import java.util.LinkedHashMap;

import common.DialogEntry;

public final class MapUtils {
    public static LinkedHashMap toMap(DialogEntry[] entries) {
        LinkedHashMap map = new LinkedHashMap();
        for (DialogEntry entry : entries) {
            map.put(entry.fragment, entry.tag);
        }
        return map;
    }
}
