// Stand-in for the host framework's ViewColumnContext.
package com.zoho.yali.component.table.personalization;

import java.util.List;

import org.json.JSONObject;

public class ViewColumnContext {

    private final String json;

    private ViewColumnContext(String json) {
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

        private final JSONObject json = new JSONObject().put("show", List.of()).put("hide", List.of())
                .put("hideRemaining", false);

        public Builder show(String columnAlias) {
            json.append("show", columnAlias);
            return this;
        }

        public Builder hide(String columnAlias) {
            json.append("hide", columnAlias);
            return this;
        }

        public Builder hideRemaining() {
            json.put("hideRemaining", true);
            return this;
        }

        public ViewColumnContext build() {
            return new ViewColumnContext(json.toString());
        }
    }
}
