/*
 * Mutable holder for a status and a message; scriptEngine resets it to 0 and null before each
 * call, and scripts fill it through exit.
 */
package com.renrorel.script;

public class exitCode {

    private int status;
    private String message;

    public void set( int status, String message ) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
