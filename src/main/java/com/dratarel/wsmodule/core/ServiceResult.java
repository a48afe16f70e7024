package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.UpdateLevel;

/**
 * Outcome of one service call as handed to a Response callback: the result on success (httpStatus
 * 200), otherwise the HTTP status (0 without an answer), the SOAP fault text, the complete server
 * answer and a message for the user. updateLevel is the level from service discovery.
 */
public class ServiceResult<T> {

    private T result;
    private int httpStatus;
    private String soapFault;
    private String completeServerFaultString;
    private String userMessage;
    private UpdateLevel updateLevel;

    public ServiceResult() {
    }

    public T getResult() {
        return result;
    }

    @SuppressWarnings("unchecked")
    public void setResult(Object result) {
        this.result = (T) result;
    }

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

    public UpdateLevel getUpdateLevel() {
        return updateLevel;
    }

    public void setUpdateLevel(UpdateLevel updateLevel) {
        this.updateLevel = updateLevel;
    }
}
