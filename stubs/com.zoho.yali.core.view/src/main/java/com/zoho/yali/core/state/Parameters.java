// Stand-in for the host framework's Parameters.
package com.zoho.yali.core.state;

import java.util.List;
import java.util.Map;

public record Parameters(Map<String, List<String>> values) {

    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    public String getAsString(String name) {
        return values.get(name).get(0);
    }

    public String[] getAsStringArray(String name) {
        return values.get(name).toArray(String[]::new);
    }
}
