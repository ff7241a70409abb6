/*
 * Checked exception holding a message and a type code; isDuplicate throws it with VE_DUP and the
 * duplicate string.
 */
package com.ibm.storage.common.meta.tools;

public class ValidationException extends Exception {

    public static int VE_DUP = 0;

    private int m_type;

    public ValidationException(String message, int nType) {
        super(message);
        m_type = nType;
    }

    public int getType() {
        return m_type;
    }
}
