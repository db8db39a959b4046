package com.elvotra.android1.auth;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
