/*
 * Turns per-request column edits on a table view into transient cache entries, then attaches a
 * column-chooser sub-model to the view and drops those entries again. getCustomisedDSContext reads
 * the resize, rename and show/hide request parameters and caches each result under the view name.
 * getCustomisedViewModel runs after it for the same view, adds a ColumnChooserViewModel and clears
 * all three keys. Both methods act on the cache only when PersonalizationUtil reports the view as
 * not personalizable.
 */
package com.zoho.yali.component.table.columnchooser;

import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.personalization.ColumnDisplayNameContext;
import com.zoho.yali.component.table.personalization.ColumnWidthContext;
import com.zoho.yali.component.table.personalization.ViewColumnContext;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.personalization.PersonalizationUtil;
import com.zoho.yali.core.state.Parameters;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.uicontrol.chain.YaliChainableController;

import java.util.HashSet;

import org.json.JSONObject;

public class ColumnChooserController extends YaliChainableController {

    public ColumnChooserController(UicontrolConfig uiControlConfig) {
        super(uiControlConfig);
    }

    /**
     * Returns dsContext unchanged; its only effect is on PersonalizationUtil.CacheStore. Each
     * request parameter present yields one cache entry, and absent ones leave their key untouched.
     */
    @Override
    public DSContext getCustomisedDSContext(ViewContext viewCtx, DSContext dsContext) {

        // Only views without stored personalization get these transient entries, and
        // getCustomisedViewModel clears them under the same check.
        if(!PersonalizationUtil.isPersonalizable(viewCtx.viewName())) {

            Parameters params = viewCtx.viewParameters();

            // The value is a JSON object of alias to width, for example {"price":120,"qty":null},
            // which records only price at 120.
            if (params.hasKey("columnResizeReq")) {
                String widthJSONStr = params.getAsString("columnResizeReq");
                ColumnWidthContext.Builder columnWidthBuilder = ColumnWidthContext.builder();
                JSONObject jsonObject = new JSONObject(widthJSONStr);
                for(String columnAlias: jsonObject.keySet()) {
                    Object width = jsonObject.get(columnAlias);
                    // A JSON null means no width for that column, so it is skipped rather than
                    // passed to the builder.
                    if(!JSONObject.NULL.equals(width)) {
                        // Widths must be JSON integers; a decimal or string value fails this cast
                        // with ClassCastException.
                        columnWidthBuilder.ofWidth(columnAlias, (Integer) width);
                    }
                }
                ColumnWidthContext columnWidth = columnWidthBuilder.build();
                // The context is stored in its toString form under the view name, so readers of
                // this key must parse that text.
                PersonalizationUtil.CacheStore.cache(viewCtx.viewName(), "transient-columns-width", columnWidth.toString());
            }

            if (params.hasKey("columnRenameReq")) {
                String displayNameJSONStr = params.getAsString("columnRenameReq");
                ColumnDisplayNameContext.Builder displayNameBuilder = ColumnDisplayNameContext.builder();
                JSONObject jsonObject = new JSONObject(displayNameJSONStr);
                for(String columnAlias: jsonObject.keySet()) {
                    Object displayNameStr = jsonObject.get(columnAlias);
                    // As with widths, a null display name leaves that column out of the context.
                    if(!JSONObject.NULL.equals(displayNameStr)) {
                        // Each non-null value must be a JSON string, or the cast fails.
                        displayNameBuilder.ofDisplayName(columnAlias, (String) displayNameStr);
                    }
                }
                ColumnDisplayNameContext displayName = displayNameBuilder.build();
                PersonalizationUtil.CacheStore.cache(viewCtx.viewName(), "transient-columns-displayName", displayName.toString());
            }

            // Either list alone is enough to build a column list, and both feed one builder.
            if (params.hasKey("colChooserReq") || params.hasKey("colChooserHideReq")) {
                ViewColumnContext.Builder viewColumnsBuilder = ViewColumnContext.builder();
                if(params.hasKey("colChooserReq")) {
                    String[] visibleColumnNames = params.getAsStringArray("colChooserReq");
                    HashSet<String> visibleColumnsSet = new HashSet<>();
                    for (String showColumnName : visibleColumnNames) {
                        // A repeated name, as in ["a","b","a"], aborts at the third entry. The
                        // width and display-name entries cached earlier in this call are cleared
                        // first, so a rejected request leaves none of its entries behind.
                        if(visibleColumnsSet.contains(showColumnName)) {
                            PersonalizationUtil.CacheStore.clearCache(viewCtx.viewName(), "transient-columns-width");
                            PersonalizationUtil.CacheStore.clearCache(viewCtx.viewName(), "transient-columns-displayName");
                            throw new IllegalArgumentException("Duplicate columns are not allowed in the column-chooser's show columns list.");
                        }
                        visibleColumnsSet.add(showColumnName);
                        viewColumnsBuilder.show(showColumnName);
                    }
                }
                // The duplicate check covers each list on its own, with a separate set.
                if(params.hasKey("colChooserHideReq")) {
                    String[] hideColumnNames = params.getAsStringArray("colChooserHideReq");
                    HashSet<String> hiddenColumnsSet = new HashSet<>();
                    for (String hideColumnName : hideColumnNames) {
                        if(hiddenColumnsSet.contains(hideColumnName)) {
                            PersonalizationUtil.CacheStore.clearCache(viewCtx.viewName(), "transient-columns-width");
                            PersonalizationUtil.CacheStore.clearCache(viewCtx.viewName(), "transient-columns-displayName");
                            throw new IllegalArgumentException("Duplicate columns are not allowed in the column-chooser's hide columns list.");
                        }
                        hiddenColumnsSet.add(hideColumnName);
                        viewColumnsBuilder.hide(hideColumnName);
                    }
                } else {
                    // Without an explicit hide list, the builder is told to hide every column not
                    // in the show list.
                    viewColumnsBuilder.hideRemaining();
                }
                ViewColumnContext viewColumns = viewColumnsBuilder.build();
                // The list entry goes to its own key, apart from widths and display names.
                PersonalizationUtil.CacheStore.cache(viewCtx.viewName(), "transient-columns-list", viewColumns.toString());
            }
        }

        return dsContext;
    }

    /**
     * Wraps the table view in a column-chooser sub-model. It then ends the life of the transient
     * entries cached by getCustomisedDSContext, and it returns the same viewModel instance.
     */
    @Override
    public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext) {
        // The cast requires the incoming view model to be a TableViewModel; any other type throws
        // ClassCastException.
        ColumnChooserViewModel columnChooserViewModel = new ColumnChooserViewModel(viewModel.viewContext(),
                (TableViewModel) viewModel, uiControlConfig());
        viewModel.addSubViewModel(columnChooserViewModel);

        // The entries are cleared only for non-personalizable views, the same condition under
        // which they were cached.
        if(!PersonalizationUtil.isPersonalizable(viewModel.viewName())) {
            PersonalizationUtil.CacheStore.clearCache(viewModel.viewName(), "transient-columns-width");
            PersonalizationUtil.CacheStore.clearCache(viewModel.viewName(), "transient-columns-displayName");
            PersonalizationUtil.CacheStore.clearCache(viewModel.viewName(), "transient-columns-list");
        }

        return viewModel;
    }


}
