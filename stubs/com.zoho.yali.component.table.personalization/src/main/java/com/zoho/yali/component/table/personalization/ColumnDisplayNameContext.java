// Stand-in for the host framework's ColumnDisplayNameContext.
package com.zoho.yali.component.table.personalization;

import org.json.JSONObject;

public class ColumnDisplayNameContext {

    private final String json;

    private ColumnDisplayNameContext(String json) {
        this.json = json;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return json;
    }

    public static class Builder {

        private final JSONObject displayNames = new JSONObject();

        public Builder ofDisplayName(String columnAlias, String displayName) {
            displayNames.put(columnAlias, displayName);
            return this;
        }

        public ColumnDisplayNameContext build() {
            return new ColumnDisplayNameContext(displayNames.toString());
        }
    }
}
