// Stand-in for the host framework's module.
module com.zoho.yali.component.table {
    requires transitive com.zoho.yali.core.view;
    requires transitive com.zoho.yali.component.table.column;

    exports com.zoho.yali.component.table;
}
