/*
 * Checked exception holding only a message, declared by IMetaMaker's connect and transform.
 */
package com.ibm.storage.common.meta.tools;

public class TransformationException extends Exception {

    public TransformationException(String msg) {
        super(msg);
    }
}
