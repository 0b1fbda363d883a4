/**
 * Declares the module's dependencies and exports the controller, view-model and JSON-writer
 * packages for use by other modules.
 */
module com.zoho.yali.component.table.columnchooser {
    requires com.zoho.yali.core.view;
    requires com.zoho.yali.component.table;
    requires com.zoho.yali.component.table.column;
    requires org.json;
    // Lombok is needed only at compile time.
    requires static lombok;
    requires com.fasterxml.jackson.core;
    requires com.zoho.yali.component.table.personalization;
    requires com.zoho.yali.core.view.uicontrol.chain;
    requires com.zoho.yali.config;

    exports com.zoho.yali.component.table.columnchooser;
    exports com.zoho.yali.component.table.columnchooser.model.json;
}
