// Stand-in for the host framework's ViewContext.
package com.zoho.yali.core.view;

import com.zoho.yali.core.state.Parameters;

public record ViewContext(String viewName, Parameters viewParameters) {
}
