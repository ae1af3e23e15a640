// Stand-in for RxCache (not served): where a Reply's data came from.
package io.rx_cache2;

public enum Source {
    MEMORY, CLOUD
}
