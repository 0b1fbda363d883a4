// Stand-in for the host framework's VMWriterContext.
package com.zoho.yali.core.view.model;

import java.util.HashMap;
import java.util.Map;

public class VMWriterContext {

    private final Map<String, Object> objects = new HashMap<>();

    public VMWriterContext put(String name, Object value) {
        objects.put(name, value);
        return this;
    }

    public Object get(String name) {
        return objects.get(name);
    }
}
