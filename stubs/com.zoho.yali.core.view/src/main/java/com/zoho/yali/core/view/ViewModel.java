// Stand-in for the host framework's ViewModel.
package com.zoho.yali.core.view;

import com.zoho.yali.config.UicontrolConfig;

import java.util.ArrayList;
import java.util.List;

public class ViewModel {

    private final ViewContext viewContext;
    private final List<ViewModel> subViewModels = new ArrayList<>();

    public ViewModel(ViewContext viewContext, UicontrolConfig uiControlConfig) {
        this.viewContext = viewContext;
    }

    public ViewContext viewContext() {
        return viewContext;
    }

    public String viewName() {
        return viewContext.viewName();
    }

    public void addSubViewModel(ViewModel subViewModel) {
        subViewModels.add(subViewModel);
    }

    public List<ViewModel> subViewModels() {
        return subViewModels;
    }
}
