// Stand-in for the MSA OAID SDK's IdSupplier (library not served).
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
