// Stand-in for the host framework's ViewModelWriter.
package com.zoho.yali.core.view.model;

import com.zoho.yali.core.view.ViewModel;

import java.io.OutputStream;

public interface ViewModelWriter {

    void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream) throws VMStreamingException;
}
