// Stand-in for the host framework's module.
module com.zoho.yali.component.table.personalization {
    requires org.json;

    exports com.zoho.yali.component.table.personalization;
}
