/*
 * Generic holder for one mutable value of type T in the package-visible field Result.
 */
package com.dratarel.wsmodule.core;

class OperationResult <T> {
    T Result;

    public OperationResult() {
    }
}
