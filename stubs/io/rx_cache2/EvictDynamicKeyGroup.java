// Stand-in for RxCache (not served): when true, drops the entry of the given key and group.
package io.rx_cache2;

public class EvictDynamicKeyGroup extends EvictDynamicKey {
    public EvictDynamicKeyGroup(boolean evict) {
        super(evict);
    }
}
