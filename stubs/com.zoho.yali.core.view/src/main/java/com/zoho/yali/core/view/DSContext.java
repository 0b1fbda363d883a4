// Stand-in for the host framework's DSContext.
package com.zoho.yali.core.view;

public class DSContext {
}
