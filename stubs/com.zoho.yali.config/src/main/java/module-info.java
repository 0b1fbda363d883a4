// Stand-in for the host framework's module.
module com.zoho.yali.config {
    exports com.zoho.yali.config;
    exports com.zoho.yali.config.view.table;
}
