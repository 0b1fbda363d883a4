// Stand-in for the host framework's module.
module com.zoho.yali.component.table.column {
    requires transitive com.zoho.yali.config;

    exports com.zoho.yali.component.table.column;
}
