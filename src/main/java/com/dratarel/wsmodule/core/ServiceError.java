/*
 * A plain holder for one failed call. It carries an HTTP status, the SOAP fault text, the full
 * server fault and a message for the user, each set separately and 0 or null until set.
 */
package com.dratarel.wsmodule.core;

/**
 * A failed call as built by ErrorHandlerLayer; CommunicationLayer copies its fields into the
 * ServiceResult handed to the caller.
 */
class ServiceError {

    private int httpStatus;
    private String soapFault;
    private String completeServerFaultString;
    private String userMessage;

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getSoapFault() {
        return soapFault;
    }

    public void setSoapFault(String soapFault) {
        this.soapFault = soapFault;
    }

    public String getCompleteServerFaultString() {
        return completeServerFaultString;
    }

    public void setCompleteServerFaultString(String completeServerFaultString) {
        this.completeServerFaultString = completeServerFaultString;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    @Override
    public String toString() {
        // Shows only the status and the fault: status 500 with fault "x" prints ServiceError{500,
        // x}.
        return "ServiceError{" + httpStatus + ", " + soapFault + "}";
    }
}
