/*
 * Streams a ColumnChooserViewModel as a JSON array field named colList through a Jackson generator
 * shared via the writer context. Each entity becomes one object with name, display, isVisible and
 * isChoosable.
 */
package com.zoho.yali.component.table.columnchooser.model.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.columnchooser.ColumnChooserViewModel;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;
import com.zoho.yali.core.view.model.ViewModelWriter;

import java.io.IOException;
import java.io.OutputStream;

public class ColumnChooserWriter implements ViewModelWriter {

    @Override
    public void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream) throws VMStreamingException {
        try {
            ColumnChooserViewModel ccViewModel = (ColumnChooserViewModel) viewModel;
            // The generator comes from the context under "JSONGENERATOR" and must currently be
            // inside an open JSON object. writeArrayFieldStart writes a field name, which Jackson
            // rejects in any other context.
            JsonGenerator jGenerator = (JsonGenerator) context.get("JSONGENERATOR");

            jGenerator.writeArrayFieldStart("colList");
            // The entities arrive visible-first, so the array keeps that order.
            ccViewModel.getColumnChooserEntities().forEach(columnChooserEntity -> {
                try {
                    jGenerator.writeStartObject();
                    jGenerator.writeStringField("name", columnChooserEntity.getColumnAlias());
                    jGenerator.writeStringField("display", columnChooserEntity.getDisplayName());
                    jGenerator.writeBooleanField("isVisible", columnChooserEntity.isVisible());
                    jGenerator.writeBooleanField("isChoosable", columnChooserEntity.isChoosable());
                    jGenerator.writeEndObject();
                } catch (IOException e1) {
                    // The forEach lambda cannot throw a checked exception, so an IOException here
                    // is wrapped. That RuntimeException is not caught below and leaves as is, not
                    // as VMStreamingException.
                    throw new RuntimeException(e1);
                }
            });
            jGenerator.writeEndArray();
        } catch (IOException e) {
            // IOExceptions from opening or closing the array are rethrown as VMStreamingException
            // with the same message.
            throw new VMStreamingException(e.getMessage(), e);
        }
    }

}
