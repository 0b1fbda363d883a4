// Stand-in for the host framework's VMStreamingException.
package com.zoho.yali.core.view.model;

public class VMStreamingException extends Exception {

    public VMStreamingException(String message, Throwable cause) {
        super(message, cause);
    }
}
