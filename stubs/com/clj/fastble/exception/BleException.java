// Stand-in for the fastble library (not served here): the error handed to failure callbacks.
package com.clj.fastble.exception;

public class BleException extends Exception {

    private final String description;

    public BleException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
