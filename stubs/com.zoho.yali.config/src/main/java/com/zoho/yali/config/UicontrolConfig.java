// Stand-in for the host framework's UicontrolConfig.
package com.zoho.yali.config;

public class UicontrolConfig {
}
