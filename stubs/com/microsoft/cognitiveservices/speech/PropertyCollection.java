// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): properties of a config or result; a missing one reads as "".
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public final class PropertyCollection {
    private final Map<PropertyId, String> values = new EnumMap<>(PropertyId.class);

    void setProperty(PropertyId id, String value) {
        values.put(id, value);
    }

    public String getProperty(PropertyId id) {
        String value = values.get(id);
        return value != null ? value : "";
    }
}
