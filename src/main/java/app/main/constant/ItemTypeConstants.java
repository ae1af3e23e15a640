/*
 * Shared list constants: a maximum item count and a grid span.
 */
package app.main.constant;

import app.config2.EventType;

public interface ItemTypeConstants extends EventType {

    int MAX_ITEMS = 20;
    int GRID_SPAN = 6;
}
