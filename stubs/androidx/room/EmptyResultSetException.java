// Stand-in for room-rxjava2's EmptyResultSetException (not served): the error a Single query
// raises when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
