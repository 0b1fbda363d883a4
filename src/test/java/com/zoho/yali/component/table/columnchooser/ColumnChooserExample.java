/*
 * Runs the column chooser controller from the command line, the way the host would for one
 * request, and prints what it produces. The first argument is the view name and the rest are
 * "name=value" parameters, which become a ViewContext. The data-source step runs first and reads
 * those parameters, then the view-model step runs on a fixed three-column table built for the same
 * view. The chooser sub-model is then written as JSON. The three cache entries for the view are
 * printed after each step, so the output shows what the first step stored and what the second step
 * left in place.
 */
package com.zoho.yali.component.table.columnchooser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.column.ViewColumn;
import com.zoho.yali.component.table.columnchooser.model.json.ColumnChooserWriter;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.personalization.PersonalizationUtil;
import com.zoho.yali.core.state.Parameters;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** Plays the host's part for one request: the arguments are the view name, then its parameters. */
public class ColumnChooserExample {

    /**
     * Cache keys in the order width, display name, show/hide list. The test reads them by index
     * (KEYS[0] for widths, and so on), so reordering them breaks those assertions.
     */
    static final String[] KEYS = {"transient-columns-width", "transient-columns-displayName", "transient-columns-list"};

    public static void main(String[] args) throws Exception {
        // At least one argument is required. If there is only a view name, copyOfRange(args, 1, 1)
        // gives an empty array, which makes a request with no parameters.
        ViewContext viewCtx = request(args[0], Arrays.copyOfRange(args, 1, args.length));
        UicontrolConfig config = new UicontrolConfig();
        ColumnChooserController controller = new ColumnChooserController(config);

        // The DSContext this returns is the one passed on to the view-model step. The test shows
        // it can be the same instance that was passed in.
        DSContext dsContext = controller.getCustomisedDSContext(viewCtx, new DSContext());
        printEntries(args[0]);

        // The table is built from the same viewCtx so that its view name matches the cache entries
        // written above.
        ViewModel viewModel = controller.getCustomisedViewModel(table(viewCtx, config), dsContext);
        // Only the first sub-view model is written; the test expects the controller to have added
        // a ColumnChooserViewModel there. If no sub-model was added, get(0) throws.
        write(viewModel.subViewModels().get(0), System.out);
        // write emits no line break, so this ends the JSON line before the cache entries are
        // printed again.
        System.out.println();
        printEntries(args[0]);
    }

    /**
     * Opens a JSON object before handing the generator to ColumnChooserWriter, because the writer
     * emits a field, and the test shows that outside an object this fails. The writer finds the
     * generator under the "JSONGENERATOR" key. The generator buffers, so without flush nothing may
     * reach out. It is flushed rather than closed, so System.out stays usable for the println that
     * follows.
     */
    static void write(ViewModel chooser, OutputStream out) throws Exception {
        JsonGenerator generator = new JsonFactory().createGenerator(out);
        generator.writeStartObject();
        new ColumnChooserWriter().write(chooser, new VMWriterContext().put("JSONGENERATOR", generator), out);
        generator.writeEndObject();
        generator.flush();
    }

    /**
     * Each parameter is split at its first '=' only, so a value may itself contain '='. Repeated
     * names collect in order: "colChooserReq=name", "colChooserReq=amount" gives colChooserReq ->
     * [name, amount]. A parameter without '=' makes pair[1] throw ArrayIndexOutOfBoundsException.
     */
    static ViewContext request(String viewName, String... params) {
        Map<String, List<String>> values = new HashMap<>();
        for (String param : params) {
            String[] pair = param.split("=", 2);
            values.computeIfAbsent(pair[0], key -> new ArrayList<>()).add(pair[1]);
        }
        return new ViewContext(viewName, new Parameters(values));
    }

    /** Its three columns: hidden, not choosable, blank display name. */
    static TableViewModel table(ViewContext viewCtx, UicontrolConfig config) {
        // ColumnsConfig takes alias, display name, visible, choosable. "email" has a null display
        // name, and "amount" has a display name that is only spaces. The test expects both to be
        // shown by their alias, while " Name " keeps its spaces.
        return new TableViewModel(viewCtx, config, Stream.of(
                new ColumnsConfig("email", null, false, true),
                new ColumnsConfig("name", " Name ", true, false),
                new ColumnsConfig("amount", "  ", true, true))
                .map(ViewColumn::new).toList());
    }

    /**
     * Entries that are absent print as "null", because string concatenation renders a null
     * reference that way.
     */
    private static void printEntries(String viewName) {
        for (String key : KEYS) {
            System.out.println(key + ": " + PersonalizationUtil.CacheStore.get(viewName, key));
        }
    }
}
