// Stand-in for RxCache (not served): when true, drops the entries of the given DynamicKey.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
