package com.dratarel.wsmodule.core;

/**
 * Receives a finished service call, whether it succeeded or failed.
 */
public interface Response <T>{
    /**
     * Callback for asynchronous service calls, which have finished.
     *
     * @param result The result with value from the service or an error including an error object.
     */
    void onFinished(ServiceResult<T> result);
}
