// Stand-in for the host framework's ViewColumn.
package com.zoho.yali.component.table.column;

import com.zoho.yali.config.view.table.ColumnsConfig;

public record ViewColumn(ColumnsConfig config) {
}
