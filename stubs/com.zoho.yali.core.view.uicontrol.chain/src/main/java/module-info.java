// Stand-in for the host framework's module.
module com.zoho.yali.core.view.uicontrol.chain {
    requires transitive com.zoho.yali.core.view;

    exports com.zoho.yali.core.view.uicontrol.chain;
}
