// Stand-in for the host framework's YaliChainableController.
package com.zoho.yali.core.view.uicontrol.chain;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

public abstract class YaliChainableController {

    private final UicontrolConfig uiControlConfig;

    protected YaliChainableController(UicontrolConfig uiControlConfig) {
        this.uiControlConfig = uiControlConfig;
    }

    public UicontrolConfig uiControlConfig() {
        return uiControlConfig;
    }

    public DSContext getCustomisedDSContext(ViewContext viewCtx, DSContext dsContext) {
        return dsContext;
    }

    public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext) {
        return viewModel;
    }
}
