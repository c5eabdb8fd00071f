/*
 * Payload inside the init response, holding one string field that Gson fills.
 */
package com.auto.control.api.bean;

public class InitBean {
    public String reserved1;
}
