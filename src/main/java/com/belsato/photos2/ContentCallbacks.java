/*
 * Declares no members of its own and only extends Callbacks under another name.
 */
package com.belsato.photos2;

public interface ContentCallbacks extends Callbacks {
}
