package com.auto.control.api;

/**
 * Envelope of every server answer: status code, message and the body.
 */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
