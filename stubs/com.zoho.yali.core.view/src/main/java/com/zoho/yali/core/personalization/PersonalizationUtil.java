// Stand-in for the host framework's PersonalizationUtil.
package com.zoho.yali.core.personalization;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersonalizationUtil {

    public static final String PERSONALIZABLE_VIEWS = "yali.personalizable.views";

    public static boolean isPersonalizable(String viewName) {
        return Arrays.asList(System.getProperty(PERSONALIZABLE_VIEWS, "").split(",")).contains(viewName);
    }

    public static class CacheStore {

        private static final Map<List<String>, String> ENTRIES = new ConcurrentHashMap<>();

        public static void cache(String viewName, String key, String value) {
            ENTRIES.put(List.of(viewName, key), value);
        }

        public static void clearCache(String viewName, String key) {
            ENTRIES.remove(List.of(viewName, key));
        }

        public static String get(String viewName, String key) {
            return ENTRIES.get(List.of(viewName, key));
        }
    }
}
