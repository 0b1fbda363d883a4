// Stand-in for the host framework's ColumnWidthContext.
package com.zoho.yali.component.table.personalization;

import org.json.JSONObject;

public class ColumnWidthContext {

    private final String json;

    private ColumnWidthContext(String json) {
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

        private final JSONObject widths = new JSONObject();

        public Builder ofWidth(String columnAlias, int width) {
            widths.put(columnAlias, width);
            return this;
        }

        public ColumnWidthContext build() {
            return new ColumnWidthContext(widths.toString());
        }
    }
}
