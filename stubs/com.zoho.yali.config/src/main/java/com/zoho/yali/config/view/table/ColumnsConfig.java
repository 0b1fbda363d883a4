// Stand-in for the host framework's ColumnsConfig.
package com.zoho.yali.config.view.table;

public record ColumnsConfig(String alias, String displayName, boolean visible, boolean choosable) {
}
