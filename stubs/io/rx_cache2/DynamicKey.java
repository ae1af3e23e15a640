// Stand-in for RxCache (not served): keeps one cached entry per key value within a provider.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
