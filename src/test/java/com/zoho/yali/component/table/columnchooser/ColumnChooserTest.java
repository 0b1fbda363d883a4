/*
 * Tests the column chooser controller by sending request parameters to its data-source step and
 * reading back what it left in CacheStore under the view name, or by building the view model and
 * checking the chooser sub-model and the JSON it writes. CacheStore is a static map shared by
 * every test and never reset. Most tests therefore use a view name of their own so that entries
 * from one test do not show up in another. The personalizable-view property is set once for the
 * whole class, before any test runs.
 */
package com.zoho.yali.component.table.columnchooser;

import static com.zoho.yali.component.table.columnchooser.ColumnChooserExample.KEYS;
import static com.zoho.yali.component.table.columnchooser.ColumnChooserExample.request;
import static com.zoho.yali.component.table.columnchooser.ColumnChooserExample.table;
import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.core.JsonFactory;
import com.zoho.yali.component.table.columnchooser.model.json.ColumnChooserWriter;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.personalization.PersonalizationUtil;
import com.zoho.yali.core.personalization.PersonalizationUtil.CacheStore;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ColumnChooserTest {

    static {
        // Set in the static initializer so it is in place before any controller call. It makes
        // "personal" the only personalizable view, since isPersonalizable reads this property on
        // every call.
        System.setProperty(PersonalizationUtil.PERSONALIZABLE_VIEWS, "personal");
    }

    private final UicontrolConfig config = new UicontrolConfig();
    private final ColumnChooserController controller = new ColumnChooserController(config);

    /**
     * The returned DSContext is discarded. Callers of send check only what the call left in
     * CacheStore or what it threw.
     */
    private void send(String view, String... params) {
        controller.getCustomisedDSContext(request(view, params), new DSContext());
    }

    /**
     * JSONObject.similar ignores key order, and org.json accepts the single-quoted literals used
     * here. The actual text is passed as the failure message.
     */
    private static void assertJson(String expected, String actual) {
        assertTrue(new JSONObject(expected).similar(new JSONObject(actual)), actual);
    }

    @Test
    void resizeCachesNonNullIntegerWidths() {
        // The null width for "email" is dropped, so only {"name":120} is cached.
        send("resize", "columnResizeReq={'name':120,'email':null}");
        assertJson("{'name':120}", CacheStore.get("resize", KEYS[0]));
        // A fractional width is expected to fail with ClassCastException rather than being
        // rounded.
        assertThrows(ClassCastException.class, () -> send("resize", "columnResizeReq={'name':1.5}"));
    }

    @Test
    void renameCachesNonNullNames() {
        // As with widths, the null display name for "email" is left out of the cached JSON.
        send("rename", "columnRenameReq={'name':'Full name','email':null}");
        assertJson("{'name':'Full name'}", CacheStore.get("rename", KEYS[1]));
    }

    @Test
    void showHideListsAreCachedWithoutDuplicates() {
        // With only show values, the cached list has an empty hide array and hideRemaining true.
        send("show", "colChooserReq=name", "colChooserReq=amount");
        assertJson("{'show':['name','amount'],'hide':[],'hideRemaining':true}", CacheStore.get("show", KEYS[2]));
        // Once any hide value is present, hideRemaining is false. The same alias ("name") may
        // appear in both show and hide.
        send("both", "colChooserReq=name", "colChooserHideReq=name", "colChooserHideReq=email");
        assertJson("{'show':['name'],'hide':['name','email'],'hideRemaining':false}", CacheStore.get("both", KEYS[2]));

        // A repeated alias within one list is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> send("dup", "colChooserHideReq=a", "colChooserHideReq=a"));
        // The same rejection happens when a resize request travels with the duplicate. The next
        // assertion checks that this width was not cached either.
        assertThrows(IllegalArgumentException.class,
                () -> send("dup", "columnResizeReq={'a':90}", "colChooserReq=a", "colChooserReq=a"));
        assertNull(CacheStore.get("dup", KEYS[0]));
    }

    @Test
    void personalizableViewCachesNothing() {
        DSContext dsContext = new DSContext();
        // For a personalizable view, the same DSContext instance comes back and none of the three
        // keys is cached.
        assertSame(dsContext, controller.getCustomisedDSContext(request("personal", "columnResizeReq={'a':1}",
                "columnRenameReq={'a':'A'}", "colChooserReq=a"), dsContext));
        for (String key : KEYS) {
            assertNull(CacheStore.get("personal", key));
        }
    }

    @Test
    void viewModelGetsChooserAndTransientEntriesClearedUnlessPersonalizable() {
        // Covers one ordinary view and one personalizable view. All three entries are seeded with
        // "{}" first, so that clearing them can be observed.
        for (String view : List.of("built", "personal")) {
            for (String key : KEYS) {
                CacheStore.cache(view, key, "{}");
            }
            // A null DSContext is enough here; the view-model step does not need one for this
            // table.
            var viewModel = controller.getCustomisedViewModel(table(request(view), config), null);
            assertInstanceOf(ColumnChooserViewModel.class, viewModel.subViewModels().get(0));
            for (String key : KEYS) {
                // The entries are expected to survive only for "personal"; for "built" all three
                // must be gone.
                assertEquals(view.equals("personal"), CacheStore.get(view, key) != null);
            }
        }
    }

    @Test
    void chooserWritesVisibleColumnsFirstWithAliasForBlankNames() throws Exception {
        // The chooser is built directly, without the controller, to test the writer on its own.
        var chooser = new ColumnChooserViewModel(null, table(request("table"), config), config);
        var out = new ByteArrayOutputStream();
        ColumnChooserExample.write(chooser, out);
        // The expected order is the visible columns in table order (name, amount), then the hidden
        // email. A null or blank display name is replaced by the alias, and " Name " stays
        // untrimmed.
        assertJson("{'colList':[{'name':'name','display':' Name ','isVisible':true,'isChoosable':false},"
                + "{'name':'amount','display':'amount','isVisible':true,'isChoosable':true},"
                + "{'name':'email','display':'email','isVisible':false,'isChoosable':true}]}", out.toString());

        // Outside an open object, the generator refuses the array field with an IOException.
        var notInObject = new VMWriterContext().put("JSONGENERATOR", new JsonFactory().createGenerator(out));
        // The writer is expected to wrap that IOException in a VMStreamingException.
        assertThrows(VMStreamingException.class, () -> new ColumnChooserWriter().write(chooser, notInObject, out));
    }
}
