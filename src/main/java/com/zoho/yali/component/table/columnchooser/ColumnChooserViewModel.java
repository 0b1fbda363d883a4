/*
 * Builds the column-chooser's list of entries from a table view's columns. Each column's config is
 * reduced to alias, display name, choosable and visible flags, and the entries are returned with
 * visible columns ahead of hidden ones.
 */
package com.zoho.yali.component.table.columnchooser;

import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.column.ViewColumn;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class ColumnChooserViewModel extends ViewModel {

    /**
     * The table whose columns are listed; it is read on each call to getColumnChooserEntities, not
     * copied.
     */
    private final TableViewModel tableViewModel;

    public ColumnChooserViewModel(ViewContext viewCtx, TableViewModel tableViewModel, UicontrolConfig uiControlConfig) {
        super(viewCtx, uiControlConfig);
        this.tableViewModel = tableViewModel;
    }

    /**
     * Splits the columns into two lists in one pass, keeping each group in table order. For
     * columns A visible, B hidden and C visible, the result is A, C, B.
     */
    public Stream<ColumnChooserEntity> getColumnChooserEntities() {

        List<ColumnChooserEntity> visibles = new ArrayList<>();
        List<ColumnChooserEntity> invisibles = new ArrayList<>();

        tableViewModel.viewColumns()
                .map(this::getColumnChooserEntity)
                .forEach(e -> {
                   if(e.isVisible) {
                       visibles.add(e);
                   } else {
                       invisibles.add(e);
                   }
                });

        // Appending the hidden list after the visible one gives the visible-first order without
        // sorting.
        visibles.addAll(invisibles);

        return visibles.stream();
    }

    private ColumnChooserEntity getColumnChooserEntity(ViewColumn column) {
        ColumnsConfig columnConfig = column.config();
        String columnAlias = columnConfig.alias();
        boolean isChoosable = columnConfig.choosable();
        boolean isVisible = columnConfig.visible();
        String displayName = columnConfig.displayName();

        // A null, empty or whitespace-only display name falls back to the alias. For example, "  "
        // becomes "price" for alias price.
        displayName = (displayName != null && !displayName.trim().equals(""))? displayName: columnAlias;

        return new ColumnChooserEntity(columnAlias, displayName, isChoosable, isVisible);
    }

    /**
     * Immutable value holding one column's chooser data as read from its ColumnsConfig.
     */
    public static class ColumnChooserEntity {
        private final String columnAlias;
        private final String displayName;
        private final boolean isChoosable;
        private final boolean isVisible;

        public ColumnChooserEntity(String columnAlias, String displayName, boolean isChoosable, boolean isVisible) {
            this.columnAlias = columnAlias;
            this.displayName = displayName;
            this.isChoosable = isChoosable;
            this.isVisible = isVisible;
        }

        public String getColumnAlias() {
            return columnAlias;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean isChoosable() {
            return isChoosable;
        }

        public boolean isVisible() {
            return isVisible;
        }
    }

}
