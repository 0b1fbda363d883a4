// Stand-in for the host framework's TableViewModel.
package com.zoho.yali.component.table;

import com.zoho.yali.component.table.column.ViewColumn;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import java.util.List;
import java.util.stream.Stream;

public class TableViewModel extends ViewModel {

    private final List<ViewColumn> viewColumns;

    public TableViewModel(ViewContext viewContext, UicontrolConfig uiControlConfig, List<ViewColumn> viewColumns) {
        super(viewContext, uiControlConfig);
        this.viewColumns = viewColumns;
    }

    public Stream<ViewColumn> viewColumns() {
        return viewColumns.stream();
    }
}
