/*
 * A response carrying only a status flag and a message.
 */
package com.welvotec.demo.response.status;

public class StatusResponse {
    public boolean status;
    public String message;
}
